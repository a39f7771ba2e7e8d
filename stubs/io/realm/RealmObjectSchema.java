// Stand-in for Realm's RealmObjectSchema: one class's fields, as migrations read and change them.
package io.realm;

import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final Table table;

    RealmObjectSchema(Table table) { this.table = table; }

    private long column(String fieldName) {
        long col = table.getColumnIndex(fieldName);
        if (col == Table.NO_MATCH) throw new IllegalArgumentException("Field name doesn't exist on object '" + table.getName() + "': " + fieldName);
        return col;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type;
        // byte[] has no branch in this chain, so it is refused here, while Realm's addField maps
        // it to a binary field.
        if (fieldType == String.class) type = RealmFieldType.STRING;
        else if (fieldType == Date.class) type = RealmFieldType.DATE;
        else if (fieldType == Boolean.class || fieldType == boolean.class) type = RealmFieldType.BOOLEAN;
        else if (fieldType == Float.class || fieldType == float.class) type = RealmFieldType.FLOAT;
        else if (fieldType == Double.class || fieldType == double.class) type = RealmFieldType.DOUBLE;
        else if (Arrays.asList(Long.class, long.class, Integer.class, int.class, Short.class, short.class, Byte.class, byte.class).contains(fieldType)) type = RealmFieldType.INTEGER;
        else throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        List<FieldAttribute> attrs = Arrays.asList(attributes);
        boolean nullable = !fieldType.isPrimitive() && !attrs.contains(FieldAttribute.REQUIRED);
        table.addColumn(type, fieldName, nullable);
        // FieldAttribute.INDEXED is ignored here, while Realm's addField adds a search index for a
        // field given that attribute.
        if (attrs.contains(FieldAttribute.PRIMARY_KEY)) addPrimaryKey(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumnLink(RealmFieldType.OBJECT, fieldName, objectSchema.table);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumnLink(RealmFieldType.LIST, fieldName, objectSchema.table);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        table.removeColumn(column(fieldName));
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (table.getColumnIndex(newFieldName) != Table.NO_MATCH) throw new IllegalArgumentException("Field already exists: " + newFieldName);
        table.renameColumn(column(currentFieldName), newFieldName);
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        table.setColumnNullable(column(fieldName), nullable);
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        long col = column(fieldName);
        if (table.hasSearchIndex(col)) throw new IllegalStateException(fieldName + " already has an index.");
        table.addSearchIndex(col);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (table.hasPrimaryKey()) throw new IllegalStateException("A primary key is already defined");
        // Unlike Realm's addPrimaryKey, this adds no search index to the key field.
        table.setPrimaryKey(fieldName);
        return this;
    }

    /** Runs the function on every object of the class; objects deleted on the way are skipped. */
    public RealmObjectSchema transform(Function function) {
        for (long row : table.rowIndices()) {
            if (table.isAttached(row)) function.apply(new DynamicRealmObject(table.getUncheckedRow(row)));
        }
        return this;
    }

    public boolean hasField(String fieldName) { return table.getColumnIndex(fieldName) != Table.NO_MATCH; }

    public boolean isNullable(String fieldName) { return table.isColumnNullable(column(fieldName)); }

    public boolean hasPrimaryKey() { return table.hasPrimaryKey(); }

    public RealmFieldType getFieldType(String fieldName) { return table.getColumnType(column(fieldName)); }

    public Set<String> getFieldNames() {
        Set<String> names = new LinkedHashSet<>();
        for (long i = 0; i < table.getColumnCount(); i++) names.add(table.getColumnName(i));
        return names;
    }
}
