/*
 * Builds one value per call, picked by a fixed index. A caller creates an IndexedProvider with an
 * index, and each invoke() runs the matching switch branch. Branches make IndexedResult tags,
 * constants, an executor wrapper, or reflective handles onto SQLiteDatabase session internals; one
 * branch throws. The index is set once and never changes, so every call on an instance takes the
 * same branch.
 */
package app.provider;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import bi.Item;

import di.EmptyArrays;
import di.ExecutorWrapper;

import f6.ValueHolderRef;

import hd.ExecutorSource;

import c7.TaskHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class IndexedProvider implements Function0 {
    /**
     * Picks the branch in invoke(); any value outside 0 to 23, negatives included, falls to the
     * default IndexedResult(11).
     */
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Method method;
        // Several indices share a result, for example 1 and 2 both give IndexedResult(1), and 10
        // and 11 both give IndexedResult(4).
        switch(this.index) {
            case 0:
                return new IndexedResult(0);
            case 1:
                return new IndexedResult(1);
            case 2:
                return new IndexedResult(1);
            case 3:
                return new IndexedResult(2);
            case 4:
                // The list starts empty and nothing is added, so the null branch always runs and
                // EmptyArrays.EMPTY is returned.
                ArrayList list = new ArrayList(0);
                if (list.isEmpty()) {
                    list = null;
                }

                return (Item[])(list != null ? list.toArray(new Item[0]) : EmptyArrays.EMPTY);
            case 5:
                // Equals 1 << 25.
                return 33554432;
            case 6:
                return new IndexedResult(3);
            case 7:
                // Random value of at least 65536
                return 65536 + Random.Default.nextInt(2147418112);
            case 8:
                // Hidden SQLiteDatabase.getThreadSession(), made accessible
                try {
                    method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    // The method is not public, so access must be enabled before it can be
                    // invoked; any failure here yields null.
                    method.setAccessible(true);
                    return method;
                } catch (Throwable e) {
                    return null;
                }
            case 9:
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session class
                try {
                    // The lookup uses the return type of whatever method this lazy holder
                    // supplies; a null holder value gives null.
                    method = (Method)((Lazy) ValueHolderRef.threadSessionMethod).getValue();
                    if (method != null) {
                        Class returnType = method.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }

                    return null;
                } catch (Throwable e) {
                    return null;
                }
            case 10:
                return new IndexedResult(4);
            case 11:
                return new IndexedResult(4);
            case 12:
                return new ExecutorWrapper(ExecutorSource.INSTANCE);
            case 13:
                return new IndexedResult(5);
            case 14:
                return new IndexedResult(6);
            case 15:
                return new IndexedResult(7);
            case 16:
                return new IndexedResult(7);
            case 17:
                return new IndexedResult(9);
            case 18:
                return new IndexedResult(8);
            case 19:
                return new IndexedResult(10);
            case 20:
                // This branch never returns a value; invoking it always throws.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Boolean.TRUE;
            case 23:
                return new TaskHolder(0);
            default:
                return new IndexedResult(11);
        }
    }

    /**
     * The first argument is not used; only the index is kept.
     */
    public IndexedProvider(Object ignored, int index) {
        this.index = index;
    }
}
