/*
 * Holds fixed integer-to-integer code tables, built once in the static initializer, and for most
 * of them an inverse that maps back the other way. Each table is an insertion-ordered Kotlin map
 * stored in an Object-typed field. invertMap turns each table into a LinkedHashMap from value back
 * to key. lookupCode reads codeTableE forward, with 0 as the default. All fields are final and set
 * during class initialization, so they are filled before any caller can read them, and the maps
 * are shared static state.
 */
package app.codec;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Abstract, with only static members, so it acts as a holder and cannot be instantiated directly.
 */
public abstract class CodeTables {
   /**
    * The tables are typed as Object, so any use needs a cast to Map, as lookupCode does; their
    * keys and values are boxed Integers.
    */
   public static final Object codeTableA;
   public static final Object codeTableC;
   public static final Object codeTableE;
   public static final Object codeTableG;
   public static final Object codeTableI;
   public static final Object codeTableK;
   public static final Object codeTableM;
   public static final Object codeTableO;
   public static final Object codeTableQ;
   public static final Object codeTableS;
   public static final Object codeTableU;
   public static final Object codeTableW;
   public static final Object codeTableY;
   public static final Object codeTableUpperA;
   /**
    * These four are final and initialized to null here, so they hold null for the life of the
    * class, even where the static block builds a matching inverse.
    */
   public static final Object codeTableD = null;
   public static final Object codeTableUpperE;
   public static final Object codeTableUpperG;
   public static final Object codeTableUpperI;
   public static final Object codeTableUpperK;
   public static final Object codeTableSmall = null;
   public static final Object codeTableUpperL = null;
   public static final Object codeTableUpperM = null;
   /**
    * Each inverse is keyed by its source table's values and holds that table's keys, e.g.
    * codeTableUpperG maps 1 to 26, so codeTableUpperGInverse maps 26 to 1.
    */
   public static final LinkedHashMap codeTableUpperAInverse;
   public static final LinkedHashMap codeTableGInverse;
   public static final LinkedHashMap codeTableOInverse;
   public static final LinkedHashMap codeTableQInverse;
   public static final LinkedHashMap codeTableSInverse;
   public static final LinkedHashMap codeTableUInverse;
   public static final LinkedHashMap codeTableYInverse;
   public static final LinkedHashMap codeTableSmallInverse;
   public static final LinkedHashMap codeTableDInverse;
   public static final LinkedHashMap codeTableUpperEInverse;
   public static final LinkedHashMap codeTableUpperKInverse;
   public static final LinkedHashMap codeTableCInverse;
   public static final LinkedHashMap codeTableWInverse;
   public static final LinkedHashMap codeTableKInverse;
   public static final LinkedHashMap codeTableAInverse;
   public static final LinkedHashMap codeTableIInverse;
   public static final LinkedHashMap codeTableEInverse;
   public static final LinkedHashMap codeTableMInverse;
   public static final LinkedHashMap codeTableUpperIInverse;
   public static final LinkedHashMap codeTableUpperGInverse;

   // Builds a map from each value back to its key.
   public static final LinkedHashMap invertMap(final Map map) {
      // An entry set is a Collection, so collectionSizeOrDefault returns its real size rather than
      // the fallback of 10.
      final Iterable entries = map.entrySet();
      final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
      // mapCapacity sizes the map for that many entries at the default load factor, and the floor
      // of 16 lifts small tables to the usual default; a six-entry table computes less than 16, so
      // 16 is used.
      final LinkedHashMap inverse = new LinkedHashMap(capacity < 16 ? 16 : capacity);

      for(final Object element : entries) {
         final Map.Entry entry = (Map.Entry)element;
         // Keys and values must be Numbers; a null or non-numeric entry throws here, and intValue
         // truncates wider numeric types.
         int key = ((Number)entry.getKey()).intValue();
         // If two keys share a value, put overwrites, so the key met last in iteration order wins
         // and the earlier one is lost from the inverse.
         inverse.put(((Number)entry.getValue()).intValue(), key);
      }

      return inverse;
   }

   // Returns 0 for codes missing from the table.
   public static final int lookupCode(final int key) {
      // The field is cast to Map and the int key is boxed for the lookup; e.g. key 0 gives 58,
      // while key 1 is absent from codeTableE.
      Integer code = (Integer)((Map)codeTableE).get(key);
      // No value in codeTableE is 0, so a 0 result can only mean the key was absent; replacing
      // null here also avoids the exception that unboxing null would throw.
      if (code == null) {
         code = 0;
      }

      return code;
   }

   static {
      // The local table is reused for each map in turn, and each field is assigned before the
      // variable is overwritten; mapOf keeps the listed order, so key 5 comes first here and the
      // inverse follows that order.
      Map table = MapsKt.mapOf(new Pair[]{new Pair(5, 5), new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4), new Pair(6, 6)});
      codeTableA = table;
      codeTableAInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4)});
      codeTableC = table;
      codeTableCInverse = invertMap(table);
      // Keys are sparse and not aligned with values: 0 maps to 58 and 25 to 60, while most other
      // keys map to consecutive codes from 1 upward, so codeTableEInverse turns 58 back into 0.
      table = MapsKt.mapOf(new Pair[]{new Pair(0, 58), new Pair(2, 1), new Pair(4, 2), new Pair(5, 3), new Pair(8, 4), new Pair(9, 5), new Pair(10, 6), new Pair(11, 7), new Pair(13, 8), new Pair(14, 9), new Pair(16, 10), new Pair(25, 60), new Pair(26, 11), new Pair(27, 12), new Pair(28, 13), new Pair(29, 14), new Pair(31, 15), new Pair(32, 16), new Pair(33, 17), new Pair(34, 18), new Pair(35, 19), new Pair(36, 20), new Pair(37, 21), new Pair(38, 22), new Pair(39, 23), new Pair(44, 24), new Pair(46, 25), new Pair(47, 26), new Pair(48, 27), new Pair(50, 28), new Pair(51, 29), new Pair(52, 30), new Pair(53, 31), new Pair(54, 61), new Pair(55, 32), new Pair(56, 33), new Pair(57, 34), new Pair(58, 35), new Pair(59, 36), new Pair(60, 37), new Pair(61, 38), new Pair(62, 39), new Pair(63, 40), new Pair(64, 41), new Pair(65, 42), new Pair(66, 43), new Pair(68, 44), new Pair(69, 59), new Pair(70, 45), new Pair(71, 46), new Pair(72, 47), new Pair(73, 48), new Pair(74, 49), new Pair(75, 50), new Pair(76, 51), new Pair(78, 52), new Pair(79, 53), new Pair(80, 54), new Pair(81, 55), new Pair(82, 56), new Pair(83, 57)});
      codeTableE = table;
      codeTableEInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4)});
      codeTableG = table;
      codeTableGInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4), new Pair(5, 5)});
      codeTableI = table;
      codeTableIInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3)});
      codeTableK = table;
      codeTableKInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4), new Pair(5, 5), new Pair(6, 6), new Pair(7, 7), new Pair(8, 8), new Pair(9, 9), new Pair(10, 10)});
      codeTableM = table;
      codeTableMInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4)});
      codeTableO = table;
      codeTableOInverse = invertMap(table);
      // This table includes 0 as both key and value, so its inverse also resolves 0.
      table = MapsKt.mapOf(new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(0, 0)});
      codeTableQ = table;
      codeTableQInverse = invertMap(table);
      // TuplesKt.to builds the same Pair as the constructor, so mixing the two forms yields the
      // same map.
      table = MapsKt.mapOf(new Pair[]{new Pair(1, 1), new Pair(2, 2), TuplesKt.to(3, 3)});
      codeTableS = table;
      codeTableSInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(1, 1), TuplesKt.to(2, 2)});
      codeTableU = table;
      codeTableUInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(1, 1), TuplesKt.to(2, 2), TuplesKt.to(3, 3)});
      codeTableW = table;
      codeTableWInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(1, 1), TuplesKt.to(2, 2), TuplesKt.to(3, 3), TuplesKt.to(4, 4), TuplesKt.to(5, 5), TuplesKt.to(6, 6)});
      codeTableY = table;
      codeTableYInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(1, 1), TuplesKt.to(2, 2), TuplesKt.to(3, 3), TuplesKt.to(4, 4)});
      codeTableUpperA = table;
      codeTableUpperAInverse = invertMap(table);
      // Only the inverse of this table is stored; codeTableD keeps its null initializer.
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(0, 0), TuplesKt.to(1, 1), TuplesKt.to(2, 2), TuplesKt.to(3, 3), TuplesKt.to(4, 4), TuplesKt.to(5, 5)});
      codeTableDInverse = invertMap(table);
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(1, 1), TuplesKt.to(2, 2), TuplesKt.to(3, 3), TuplesKt.to(4, 4), TuplesKt.to(5, 5), TuplesKt.to(6, 6), TuplesKt.to(7, 7)});
      codeTableUpperE = table;
      codeTableUpperEInverse = invertMap(table);
      // Keys 1 to 67 map to values that also cover 1 to 67, each exactly once, so the inverse has
      // 67 entries with nothing overwritten; e.g. 4 maps to 1 and 1 maps back to 4.
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(1, 26), TuplesKt.to(2, 27), TuplesKt.to(3, 28), TuplesKt.to(4, 1), TuplesKt.to(5, 29), TuplesKt.to(6, 2), TuplesKt.to(7, 3), TuplesKt.to(8, 4), TuplesKt.to(9, 30), TuplesKt.to(10, 31), TuplesKt.to(11, 32), TuplesKt.to(12, 33), TuplesKt.to(13, 5), TuplesKt.to(14, 6), TuplesKt.to(15, 7), TuplesKt.to(16, 8), TuplesKt.to(17, 34), TuplesKt.to(18, 9), TuplesKt.to(19, 10), TuplesKt.to(20, 11), TuplesKt.to(21, 12), TuplesKt.to(22, 13), TuplesKt.to(23, 35), TuplesKt.to(24, 62), TuplesKt.to(25, 36), TuplesKt.to(26, 37), TuplesKt.to(27, 38), TuplesKt.to(28, 39), TuplesKt.to(29, 40), TuplesKt.to(30, 41), TuplesKt.to(31, 42), TuplesKt.to(32, 43), TuplesKt.to(33, 44), TuplesKt.to(34, 45), TuplesKt.to(35, 46), TuplesKt.to(36, 47), TuplesKt.to(37, 48), TuplesKt.to(38, 64), TuplesKt.to(39, 67), TuplesKt.to(40, 14), TuplesKt.to(41, 49), TuplesKt.to(42, 50), TuplesKt.to(43, 51), TuplesKt.to(44, 66), TuplesKt.to(45, 15), TuplesKt.to(46, 16), TuplesKt.to(47, 17), TuplesKt.to(48, 52), TuplesKt.to(49, 53), TuplesKt.to(50, 54), TuplesKt.to(51, 55), TuplesKt.to(52, 18), TuplesKt.to(53, 19), TuplesKt.to(54, 20), TuplesKt.to(55, 57), TuplesKt.to(56, 58), TuplesKt.to(57, 59), TuplesKt.to(58, 56), TuplesKt.to(59, 60), TuplesKt.to(60, 21), TuplesKt.to(61, 61), TuplesKt.to(62, 22), TuplesKt.to(63, 23), TuplesKt.to(64, 24), TuplesKt.to(65, 63), TuplesKt.to(66, 25), TuplesKt.to(67, 65)});
      codeTableUpperG = table;
      codeTableUpperGInverse = invertMap(table);
      // Key 1 maps to itself and keys 2 to 5 each map one higher, so value 2 never appears;
      // codeTableUpperIInverse has no key 2, and a lookup of 2 there yields null.
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(2, 3), TuplesKt.to(1, 1), TuplesKt.to(4, 5), TuplesKt.to(3, 4), TuplesKt.to(5, 6)});
      codeTableUpperI = table;
      codeTableUpperIInverse = invertMap(table);
      // Stored now but inverted only at the end of this block, through a cast of the field.
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(1, 1), TuplesKt.to(2, 2), TuplesKt.to(3, 3)});
      codeTableUpperK = table;
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(1, 1), TuplesKt.to(2, 2), TuplesKt.to(3, 3), TuplesKt.to(4, 4), TuplesKt.to(5, 5), TuplesKt.to(6, 6), TuplesKt.to(7, 7), TuplesKt.to(8, 8), TuplesKt.to(9, 9), TuplesKt.to(10, 10), TuplesKt.to(11, 11), TuplesKt.to(12, 12), TuplesKt.to(13, 13), TuplesKt.to(14, 14)});
      // The inverse of this table is built but not kept.
      invertMap(table);
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(2, 2), TuplesKt.to(7, 7), TuplesKt.to(6, 6), TuplesKt.to(9, 9), TuplesKt.to(10, 10), TuplesKt.to(11, 11), TuplesKt.to(3, 3), TuplesKt.to(8, 8), TuplesKt.to(4, 4), TuplesKt.to(1, 1), TuplesKt.to(12, 12), TuplesKt.to(5, 5)});
      // Held in a local because table is reassigned on the next statement, before this map is
      // inverted.
      Map codeTableUpperLinear = table;
      table = MapsKt.mapOf(new Pair[]{TuplesKt.to(0, 0), TuplesKt.to(1, 1), TuplesKt.to(2, 2), TuplesKt.to(3, 3), TuplesKt.to(4, 4), TuplesKt.to(5, 5), TuplesKt.to(6, 6), TuplesKt.to(7, 7), TuplesKt.to(8, 8)});
      codeTableSmallInverse = invertMap(table);
      invertMap(codeTableUpperLinear);
      // The field is read back as Object and cast to Map; it was assigned earlier in this block,
      // so it is non-null here.
      codeTableUpperKInverse = invertMap((Map)codeTableUpperK);
   }
}
