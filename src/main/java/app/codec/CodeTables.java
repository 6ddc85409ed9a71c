package app.codec;

import java.util.LinkedHashMap;
import java.util.Map;

import pg.g_2;

import qg.k_2;
import qg.v_2;

import r9.f0_2;

/**
 * Integer code tables, built once in the static initializer, most paired with a LinkedHashMap that
 * maps each value back to its key. The forward tables are typed Object, so readers cast them to
 * Map, as lookupCode does.
 */
public abstract class CodeTables {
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
   public static final Object codeTableD = null;
   public static final Object codeTableUpperE;
   public static final Object codeTableUpperG;
   public static final Object codeTableUpperI;
   public static final Object codeTableUpperK;
   public static final Object codeTableSmall = null;
   public static final Object codeTableUpperL = null;
   public static final Object codeTableUpperM = null;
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
      final Iterable entries = (Iterable)map.entrySet();
      final int capacity = v_2.b(k_2.g(entries, 10));
      // Sizing only: small tables still start at 16 buckets, and larger maps still grow as entries
      // are added. An empty input gives an empty inverse.
      final LinkedHashMap inverse = new LinkedHashMap(capacity < 16 ? 16 : capacity);

      // Entries go in the source map's iteration order. If two keys share a value, the later key
      // wins and the earlier one drops out of the inverse.
      for(final Object element : entries) {
         final Map.Entry entry = (Map.Entry)element;
         // Keys and values must be Numbers. A null throws NullPointerException, and any other type
         // throws ClassCastException.
         int key = ((Number)entry.getKey()).intValue();
         inverse.put(((Number)entry.getValue()).intValue(), key);
      }

      return inverse;
   }

   // Returns 0 for codes missing from the table.
   public static final int lookupCode(final int ch) {
      // codeTableE uses values 1 to 61 and never 0, so a result of 0 always means the code was not
      // found.
      Integer code = (Integer)((Map)codeTableE).get(ch);
      if (code == null) {
         code = 0;
      }

      return (int)code;
   }

   static {
      // The pairs are written out of order, but this table is the identity on 1 to 6, so its
      // inverse is the same mapping.
      Map table = v_2.c(new g_2[]{new g_2(5, 5), new g_2(1, 1), new g_2(2, 2), new g_2(3, 3), new g_2(4, 4), new g_2(6, 6)});
      codeTableA = table;
      codeTableAInverse = invertMap(table);
      table = v_2.c(new g_2[]{new g_2(1, 1), new g_2(2, 2), new g_2(3, 3), new g_2(4, 4)});
      codeTableC = table;
      codeTableCInverse = invertMap(table);
      // Keys skip some numbers, while values cover 1 to 61 exactly once. For example, key 0 gives
      // 58 and key 25 gives 60, so the inverse maps 58 back to 0.
      table = v_2.c(new g_2[]{new g_2(0, 58), new g_2(2, 1), new g_2(4, 2), new g_2(5, 3), new g_2(8, 4), new g_2(9, 5), new g_2(10, 6), new g_2(11, 7), new g_2(13, 8), new g_2(14, 9), new g_2(16, 10), new g_2(25, 60), new g_2(26, 11), new g_2(27, 12), new g_2(28, 13), new g_2(29, 14), new g_2(31, 15), new g_2(32, 16), new g_2(33, 17), new g_2(34, 18), new g_2(35, 19), new g_2(36, 20), new g_2(37, 21), new g_2(38, 22), new g_2(39, 23), new g_2(44, 24), new g_2(46, 25), new g_2(47, 26), new g_2(48, 27), new g_2(50, 28), new g_2(51, 29), new g_2(52, 30), new g_2(53, 31), new g_2(54, 61), new g_2(55, 32), new g_2(56, 33), new g_2(57, 34), new g_2(58, 35), new g_2(59, 36), new g_2(60, 37), new g_2(61, 38), new g_2(62, 39), new g_2(63, 40), new g_2(64, 41), new g_2(65, 42), new g_2(66, 43), new g_2(68, 44), new g_2(69, 59), new g_2(70, 45), new g_2(71, 46), new g_2(72, 47), new g_2(73, 48), new g_2(74, 49), new g_2(75, 50), new g_2(76, 51), new g_2(78, 52), new g_2(79, 53), new g_2(80, 54), new g_2(81, 55), new g_2(82, 56), new g_2(83, 57)});
      codeTableE = table;
      codeTableEInverse = invertMap(table);
      table = v_2.c(new g_2[]{new g_2(1, 1), new g_2(2, 2), new g_2(3, 3), new g_2(4, 4)});
      codeTableG = table;
      codeTableGInverse = invertMap(table);
      table = v_2.c(new g_2[]{new g_2(1, 1), new g_2(2, 2), new g_2(3, 3), new g_2(4, 4), new g_2(5, 5)});
      codeTableI = table;
      codeTableIInverse = invertMap(table);
      table = v_2.c(new g_2[]{new g_2(1, 1), new g_2(2, 2), new g_2(3, 3)});
      codeTableK = table;
      codeTableKInverse = invertMap(table);
      table = v_2.c(new g_2[]{new g_2(1, 1), new g_2(2, 2), new g_2(3, 3), new g_2(4, 4), new g_2(5, 5), new g_2(6, 6), new g_2(7, 7), new g_2(8, 8), new g_2(9, 9), new g_2(10, 10)});
      codeTableM = table;
      codeTableMInverse = invertMap(table);
      table = v_2.c(new g_2[]{new g_2(1, 1), new g_2(2, 2), new g_2(3, 3), new g_2(4, 4)});
      codeTableO = table;
      codeTableOInverse = invertMap(table);
      // Unlike the tables above, this one includes 0, so its inverse also has a key 0.
      table = v_2.c(new g_2[]{new g_2(1, 1), new g_2(2, 2), new g_2(3, 3), new g_2(0, 0)});
      codeTableQ = table;
      codeTableQInverse = invertMap(table);
      table = v_2.c(new g_2[]{new g_2(1, 1), new g_2(2, 2), f0_2.a(3, 3)});
      codeTableS = table;
      codeTableSInverse = invertMap(table);
      table = v_2.c(new g_2[]{f0_2.a(1, 1), f0_2.a(2, 2)});
      codeTableU = table;
      codeTableUInverse = invertMap(table);
      table = v_2.c(new g_2[]{f0_2.a(1, 1), f0_2.a(2, 2), f0_2.a(3, 3)});
      codeTableW = table;
      codeTableWInverse = invertMap(table);
      table = v_2.c(new g_2[]{f0_2.a(1, 1), f0_2.a(2, 2), f0_2.a(3, 3), f0_2.a(4, 4), f0_2.a(5, 5), f0_2.a(6, 6)});
      codeTableY = table;
      codeTableYInverse = invertMap(table);
      table = v_2.c(new g_2[]{f0_2.a(1, 1), f0_2.a(2, 2), f0_2.a(3, 3), f0_2.a(4, 4)});
      codeTableUpperA = table;
      codeTableUpperAInverse = invertMap(table);
      table = v_2.c(new g_2[]{f0_2.a(0, 0), f0_2.a(1, 1), f0_2.a(2, 2), f0_2.a(3, 3), f0_2.a(4, 4), f0_2.a(5, 5)});
      // This table goes straight into invertMap, and only its inverse is assigned to a field.
      codeTableDInverse = invertMap(table);
      table = v_2.c(new g_2[]{f0_2.a(1, 1), f0_2.a(2, 2), f0_2.a(3, 3), f0_2.a(4, 4), f0_2.a(5, 5), f0_2.a(6, 6), f0_2.a(7, 7)});
      codeTableUpperE = table;
      codeTableUpperEInverse = invertMap(table);
      // Each value from 1 to 67 occurs once, so the inverse keeps all 67 entries. For example, key
      // 4 gives 1, so the inverse maps 1 back to 4.
      table = v_2.c(new g_2[]{f0_2.a(1, 26), f0_2.a(2, 27), f0_2.a(3, 28), f0_2.a(4, 1), f0_2.a(5, 29), f0_2.a(6, 2), f0_2.a(7, 3), f0_2.a(8, 4), f0_2.a(9, 30), f0_2.a(10, 31), f0_2.a(11, 32), f0_2.a(12, 33), f0_2.a(13, 5), f0_2.a(14, 6), f0_2.a(15, 7), f0_2.a(16, 8), f0_2.a(17, 34), f0_2.a(18, 9), f0_2.a(19, 10), f0_2.a(20, 11), f0_2.a(21, 12), f0_2.a(22, 13), f0_2.a(23, 35), f0_2.a(24, 62), f0_2.a(25, 36), f0_2.a(26, 37), f0_2.a(27, 38), f0_2.a(28, 39), f0_2.a(29, 40), f0_2.a(30, 41), f0_2.a(31, 42), f0_2.a(32, 43), f0_2.a(33, 44), f0_2.a(34, 45), f0_2.a(35, 46), f0_2.a(36, 47), f0_2.a(37, 48), f0_2.a(38, 64), f0_2.a(39, 67), f0_2.a(40, 14), f0_2.a(41, 49), f0_2.a(42, 50), f0_2.a(43, 51), f0_2.a(44, 66), f0_2.a(45, 15), f0_2.a(46, 16), f0_2.a(47, 17), f0_2.a(48, 52), f0_2.a(49, 53), f0_2.a(50, 54), f0_2.a(51, 55), f0_2.a(52, 18), f0_2.a(53, 19), f0_2.a(54, 20), f0_2.a(55, 57), f0_2.a(56, 58), f0_2.a(57, 59), f0_2.a(58, 56), f0_2.a(59, 60), f0_2.a(60, 21), f0_2.a(61, 61), f0_2.a(62, 22), f0_2.a(63, 23), f0_2.a(64, 24), f0_2.a(65, 63), f0_2.a(66, 25), f0_2.a(67, 65)});
      codeTableUpperG = table;
      codeTableUpperGInverse = invertMap(table);
      // Here the inverse shifts by one: 3 maps to 2, 4 to 3, 5 to 4 and 6 to 5, while 1 stays 1.
      // The value 2 never occurs, so the inverse has no key 2.
      table = v_2.c(new g_2[]{f0_2.a(2, 3), f0_2.a(1, 1), f0_2.a(4, 5), f0_2.a(3, 4), f0_2.a(5, 6)});
      codeTableUpperI = table;
      codeTableUpperIInverse = invertMap(table);
      table = v_2.c(new g_2[]{f0_2.a(1, 1), f0_2.a(2, 2), f0_2.a(3, 3)});
      codeTableUpperK = table;
      table = v_2.c(new g_2[]{f0_2.a(1, 1), f0_2.a(2, 2), f0_2.a(3, 3), f0_2.a(4, 4), f0_2.a(5, 5), f0_2.a(6, 6), f0_2.a(7, 7), f0_2.a(8, 8), f0_2.a(9, 9), f0_2.a(10, 10), f0_2.a(11, 11), f0_2.a(12, 12), f0_2.a(13, 13), f0_2.a(14, 14)});
      // The inverse of this table is built but not kept.
      invertMap(table);
      table = v_2.c(new g_2[]{f0_2.a(2, 2), f0_2.a(7, 7), f0_2.a(6, 6), f0_2.a(9, 9), f0_2.a(10, 10), f0_2.a(11, 11), f0_2.a(3, 3), f0_2.a(8, 8), f0_2.a(4, 4), f0_2.a(1, 1), f0_2.a(12, 12), f0_2.a(5, 5)});
      Map codeTableUpperLinear = table;
      table = v_2.c(new g_2[]{f0_2.a(0, 0), f0_2.a(1, 1), f0_2.a(2, 2), f0_2.a(3, 3), f0_2.a(4, 4), f0_2.a(5, 5), f0_2.a(6, 6), f0_2.a(7, 7), f0_2.a(8, 8)});
      codeTableSmallInverse = invertMap(table);
      invertMap(codeTableUpperLinear);
      // This reads the field rather than the local, because the local `table` has since been
      // reused for other maps.
      codeTableUpperKInverse = invertMap((Map)codeTableUpperK);
   }
}
