import app.res.ResourceIds;
import app.resources.DrawableIds;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Prints, for each drawable name on the command line, its id in each of the two tables, in decimal
 * and in hex, or that the table has no such name. Run after the build:
 * java -cp target/classes examples/ShowDrawableIds.java NAME...
 */
public class ShowDrawableIds {
    private static final Class<?>[] TABLES = {ResourceIds.class, DrawableIds.class};

    public static void main(String[] names) throws IllegalAccessException {
        if (names.length == 0) {
            System.err.println("usage: java -cp target/classes examples/ShowDrawableIds.java NAME...");
            System.exit(2);
        }
        for (String name : names) {
            System.out.println(name + ":");
            boolean found = false;
            for (Class<?> table : TABLES) {
                Field field = idField(table, name);
                if (field == null) {
                    System.out.println("  " + table.getName() + ": no such name");
                } else {
                    int id = field.getInt(null);
                    System.out.printf("  %s: %d (0x%08x)%n", table.getName(), id, id);
                    found = true;
                }
            }
            if (!found) {
                System.out.println("  " + name + " is in neither table");
            }
        }
    }

    /** The public static int field of that name, or null if the table has none. */
    private static Field idField(Class<?> table, String name) {
        try {
            Field field = table.getField(name);
            return Modifier.isStatic(field.getModifiers()) && field.getType() == int.class ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
