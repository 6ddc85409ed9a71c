// Stand-in for the Kotlin stdlib's Unit (renamed): the one "no value" object.
package pg;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
