/*
 * Base class of the persisted models. Each model class has one table whose columns are the
 * model's own instance fields (static, transient and synthetic fields are left out), plus an ID
 * INTEGER PRIMARY KEY kept in this class. Field types: String -> TEXT; int, long, short, byte,
 * boolean and their boxes -> INTEGER; float, double and boxes -> REAL; byte[] -> BLOB; fields of
 * any other type are not persisted. A field marked @Unique gets a UNIQUE column.
 *
 * Names: the table is named after the class's simple name and each column after its field, by
 * toSQLName: characters that are not letters or digits (the underscores of reward_date) are
 * dropped, an underscore is put where a lowercase letter or digit is followed by an uppercase one
 * (a camelCase hump), and the result is upper-cased. So reward_date -> REWARDDATE, txt_note ->
 * TXTNOTE, spend_10days_masjid -> SPEND10DAYSMASJID, LorveNia -> LORVE_NIA, id -> ID. Where
 * clauses given to find use these column names, e.g. "REWARDDATE=?".
 *
 * The table of a class is created (CREATE TABLE IF NOT EXISTS) the first time the class is used.
 * Values always go to SQLite as bound parameters, never inside the SQL text.
 */
package com.lorvenia.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvenia.orm.annotation.Unique;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SugarRecord {
    private static final String ID = "ID";
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Long id = null;

    public SugarRecord() {
    }

    /** The row id, or null while the object has not been saved or read from the table. */
    public Long getId() {
        return id;
    }

    /**
     * Rows of the type's table that match the where clause (column names as in toSQLName, "?"
     * for each argument), in id order. A null or empty clause returns every row. An argument may
     * not be null.
     */
    public static <T> List<T> find(Class<T> type, String whereClause, String... whereArgs) {
        SQLiteDatabase db = database(type);
        String where = (whereClause == null || whereClause.trim().isEmpty()) ? null : whereClause;
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(toTableName(type), null, where, whereArgs, null, null, ID);
        try {
            while (cursor.moveToNext()) {
                result.add(fromCursor(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** Saves every non-null object (see save) in one transaction: all are written or none. */
    @SafeVarargs
    public static <T extends SugarRecord> void saveInTx(T... objects) {
        if (objects == null || objects.length == 0) {
            return;
        }
        // Tables are created before the transaction starts, so no table lock is taken inside it.
        SQLiteDatabase db = null;
        for (T object : objects) {
            if (object != null) {
                db = database(object.getClass());
            }
        }
        if (db == null) {
            return;
        }
        db.beginTransaction();
        try {
            for (T object : objects) {
                if (object != null) {
                    ((SugarRecord) object).save(db);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes this object and returns its row id, which it also keeps. A class with @Unique fields
     * is identified by them: the row holding the same unique values is rewritten, else a row is
     * added. A class without is identified by its id: its own row is rewritten, else a row is
     * added. So saving the same object twice never adds a second row.
     */
    public long save() {
        return save(database(getClass()));
    }

    /**
     * Rewrites the row with this object's id (a row read by find, or saved before). An object
     * without an id, or whose row is gone, is saved as by save. Returns the row id.
     */
    public long update() {
        SQLiteDatabase db = database(getClass());
        if (id != null) {
            int changed = db.updateWithOnConflict(toTableName(getClass()), contentValues(false),
                    ID + " = ?", new String[]{String.valueOf(id)}, SQLiteDatabase.CONFLICT_REPLACE);
            if (changed > 0) {
                return id;
            }
        }
        return save(db);
    }

    private long save(SQLiteDatabase db) {
        String table = toTableName(getClass());
        ContentValues values = contentValues(false);
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        boolean hasUnique = false;
        for (Field field : fields(getClass())) {
            if (field.isAnnotationPresent(Unique.class)) {
                hasUnique = true;
                Object value = get(field, this);
                if (value != null) {
                    where.append(where.length() == 0 ? "" : " AND ").append(toSQLName(field.getName())).append(" = ?");
                    args.add(value instanceof Boolean ? (((Boolean) value) ? "1" : "0") : String.valueOf(value));
                }
            }
        }
        if (hasUnique) {
            if (where.length() > 0) {
                String[] whereArgs = args.toArray(new String[0]);
                Cursor cursor = db.query(table, new String[]{ID}, where.toString(), whereArgs, null, null, ID, "1");
                Long existing = null;
                try {
                    if (cursor.moveToFirst()) {
                        existing = cursor.getLong(0);
                    }
                } finally {
                    cursor.close();
                }
                if (existing != null) {
                    db.updateWithOnConflict(table, values, ID + " = ?", new String[]{String.valueOf(existing)},
                            SQLiteDatabase.CONFLICT_REPLACE);
                    id = existing;
                    return id;
                }
            }
            id = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            return id;
        }
        if (id != null) {
            int changed = db.update(table, values, ID + " = ?", new String[]{String.valueOf(id)});
            if (changed > 0) {
                return id;
            }
            values = contentValues(true);
        }
        id = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id;
    }

    private static SQLiteDatabase database(Class<?> type) {
        SugarContext sugarContext = SugarContext.getSugarContext();
        if (sugarContext == null) {
            throw new IllegalStateException("SugarContext.init(Context) has not been called");
        }
        return sugarContext.getDatabase(type);
    }

    private ContentValues contentValues(boolean withId) {
        ContentValues values = new ContentValues();
        if (withId && id != null) {
            values.put(ID, id);
        }
        for (Field field : fields(getClass())) {
            String column = toSQLName(field.getName());
            Object value = get(field, this);
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                values.put(column, ((Number) value).intValue());
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                values.put(column, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof byte[]) {
                values.put(column, (byte[]) value);
            }
        }
        return values;
    }

    private static <T> T fromCursor(Class<T> type, Cursor cursor) {
        T object;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-argument constructor", e);
        }
        int idIndex = cursor.getColumnIndex(ID);
        if (object instanceof SugarRecord && idIndex >= 0 && !cursor.isNull(idIndex)) {
            ((SugarRecord) object).id = cursor.getLong(idIndex);
        }
        for (Field field : fields(type)) {
            int index = cursor.getColumnIndex(toSQLName(field.getName()));
            if (index < 0) {
                continue;
            }
            Class<?> t = field.getType();
            Object value;
            if (cursor.isNull(index)) {
                if (t.isPrimitive()) {
                    continue;
                }
                value = null;
            } else if (t == String.class) {
                value = cursor.getString(index);
            } else if (t == int.class || t == Integer.class) {
                value = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                value = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(index);
            } else if (t == double.class || t == Double.class) {
                value = cursor.getDouble(index);
            } else {
                value = cursor.getBlob(index);
            }
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot set " + field, e);
            }
        }
        return object;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + field, e);
        }
    }

    /** The persisted fields of a model class, its superclasses' first, stopping at SugarRecord. */
    private static List<Field> fields(Class<?> type) {
        List<Field> cached = FIELDS.get(type);
        if (cached != null) {
            return cached;
        }
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != SugarRecord.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null || ID.equals(toSQLName(field.getName()))) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        FIELDS.put(type, fields);
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    static String createTableSql(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(toTableName(type)).append(" ( ").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            sql.append(", ").append(toSQLName(field.getName())).append(' ').append(sqlType(field.getType()));
            if (field.isAnnotationPresent(Unique.class)) {
                sql.append(" UNIQUE");
            }
        }
        return sql.append(" )").toString();
    }

    static String toTableName(Class<?> type) {
        return toSQLName(type.getSimpleName());
    }

    /** See the class comment: reward_date -> REWARDDATE, LorveNia -> LORVE_NIA. */
    static String toSQLName(String javaName) {
        StringBuilder name = new StringBuilder();
        char previous = 0;
        for (int i = 0; i < javaName.length(); i++) {
            char c = javaName.charAt(i);
            if (!Character.isLetterOrDigit(c)) {
                continue;
            }
            if (Character.isUpperCase(c) && (Character.isLowerCase(previous) || Character.isDigit(previous))) {
                name.append('_');
            }
            name.append(Character.toUpperCase(c));
            previous = c;
        }
        return name.toString();
    }
}
