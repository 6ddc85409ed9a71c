// Stand-in for the Kotlin stdlib's platform random holder (renamed): Random.Default as a java.util.Random.
package gh;

import java.util.Random;

import kotlin.random.PlatformRandomKt;

public final class RandomHolder {
    public static final RandomHolder DEFAULT = new RandomHolder();

    public Random getRandom() {
        return PlatformRandomKt.asJavaRandom(kotlin.random.Random.Default);
    }
}
