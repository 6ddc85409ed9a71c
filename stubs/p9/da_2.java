// Stand-in for a renamed Health Connect permission helper: a() is connect-client's read permission for steps.
package p9;

import androidx.health.connect.client.permission.HealthPermission;
import androidx.health.connect.client.records.StepsRecord;

import kotlin.jvm.JvmClassMappingKt;

public final class da_2 {
    public static String a() {
        return HealthPermission.Companion.getReadPermission(JvmClassMappingKt.getKotlinClass(StepsRecord.class));
    }
}
