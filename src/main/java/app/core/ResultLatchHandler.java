package app.core;

import java.util.concurrent.CountDownLatch;

public class ResultLatchHandler
implements ResultCallback
{

    public final Result[] results;
    public final CountDownLatch latch;

    @Override
    public void onResult(Object input)
    {
        // The result is stored before the countdown, so a thread waiting on the latch sees it.
        // Input that is not a Result throws ClassCastException.
        results[0] = (Result)input;
        latch.countDown();
    }
    public ResultLatchHandler(Environment env, Result results[], CountDownLatch done)
    {
        super();
        this.results = results;
        latch       = done;
    }
}
