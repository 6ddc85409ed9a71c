package app.result;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import provider.ErrorResult;
import provider.Result;

public class ResultDeliveryTaskTest {
    @Test
    public void kindZeroTurnsANullResultIntoErrorThreeAndOtherKindsPassItOn() {
        List<Result> answers = new ArrayList<>();
        CallbackHolder owner = new CallbackHolder(answers::add);
        Result data = new Result() {};
        new ResultDeliveryTask(owner, null, 0).run();
        new ResultDeliveryTask(owner, data, 0).run();
        new ResultDeliveryTask(owner, null, 1).run();
        new ResultDeliveryTask(owner, data, 2).run();
        assertEquals(3, ((ErrorResult) answers.get(0)).code);
        assertSame(data, answers.get(1));
        assertNull(answers.get(2));
        assertSame(data, answers.get(3));
    }
}
