// Stand-in for a renamed Health Connect constant holder: g is the steps total metric of connect-client.
package d2;

import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.connect.client.records.StepsRecord;

public final class c2_2 {
    public static final AggregateMetric<Long> g = StepsRecord.COUNT_TOTAL;
}
