/*
 * Reads the two id tables by reflection and checks their size and the ids at each end, in name
 * order. It also checks that ids rise strictly as names rise. Within one table, each name with a
 * given prefix must have an id exactly one above the name before it. The helper ids builds the
 * sorted name-to-id map that both assertion helpers walk.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.res.ResourceIds;
import app.resources.DrawableIds;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

class DrawableIdTablesTest {

    /** The public static int fields of a table, sorted by name in String order. */
    private static TreeMap<String, Integer> ids(Class<?> table) throws IllegalAccessException {
        TreeMap<String, Integer> ids = new TreeMap<>();
        // getDeclaredFields covers only fields the class declares itself, and getInt(null) needs
        // no instance because only static fields pass the filter.
        for (Field field : table.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && field.getType() == int.class) {
                ids.put(field.getName(), field.getInt(null));
            }
        }
        return ids;
    }

    private static void assertTable(Class<?> table, int count, int first, int last) throws IllegalAccessException {
        TreeMap<String, Integer> ids = ids(table);
        assertEquals(count, ids.size(), table + " count");
        assertEquals(first, ids.firstEntry().getValue(), table + " first value");
        assertEquals(last, ids.lastEntry().getValue(), table + " last value");
        // Starting from 0 means the first id must be positive as well as every later id exceeding
        // the one before it.
        int previous = 0;
        for (Map.Entry<String, Integer> id : ids.entrySet()) {
            assertTrue(id.getValue() > previous, id.getKey() + " is not above the name before it, or not positive");
            previous = id.getValue();
        }
    }

    /**
     * The run keeps the map's name order, so entry i must hold the first id plus i: with 245
     * flags, flag_zimbabwe at offset 244 must equal flag_afghanistan plus 244.
     */
    private static void assertUnbrokenRun(Class<?> table, String prefix, int count, String first, String last)
            throws IllegalAccessException {
        List<Map.Entry<String, Integer>> run = new ArrayList<>();
        for (Map.Entry<String, Integer> id : ids(table).entrySet()) {
            if (id.getKey().startsWith(prefix)) {
                run.add(id);
            }
        }
        // The count is asserted before run.get(0), so an empty run fails on its count rather than
        // with an index error.
        assertEquals(count, run.size(), prefix + " count");
        assertEquals(first, run.get(0).getKey());
        assertEquals(last, run.get(count - 1).getKey());
        int start = run.get(0).getValue();
        for (int offset = 0; offset < count; offset++) {
            assertEquals(start + offset, run.get(offset).getValue(), run.get(offset).getKey() + " breaks the run");
        }
    }

    @Test
    void valuesStrictlyIncreaseInNameOrderFromFirstToLast() throws IllegalAccessException {
        assertTable(ResourceIds.class, 348, 0x7f080008, 0x7f080784);
        assertTable(DrawableIds.class, 1521, 2131230728, 2131232640);
    }

    @Test
    void flagRunIsUnbroken() throws IllegalAccessException {
        assertUnbrokenRun(ResourceIds.class, "flag_", 245, "flag_afghanistan", "flag_zimbabwe");
        // Reads both ends as compiled fields rather than by reflection, restating the same
        // distance.
        assertEquals(ResourceIds.flag_afghanistan + 244, ResourceIds.flag_zimbabwe);
    }

    @Test
    void emojiRunIsUnbroken() throws IllegalAccessException {
        assertUnbrokenRun(DrawableIds.class, "emoji_", 1383, "emoji_0023", "emoji_x");
        assertEquals(DrawableIds.emoji_0023 + 1382, DrawableIds.emoji_x);
    }
}
