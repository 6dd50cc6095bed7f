package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;

public class NpthThreadHolder {

    // Lazily create handler thread
    private static volatile HandlerThread workerThread;

    private static volatile Handler workerHandler;

    public static HandlerThread getWorkerThread() {
        // The handler is set last, so a non-null handler means the thread is ready too.
        if (workerHandler == null) {
            synchronized (NpthThreadHolder.class) {
                if (workerThread == null) {
                    // getLooper blocks until the started thread has a looper. The handler is
                    // created under the same lock, once.
                    workerThread = new HandlerThread("default_npth_thread");
                    workerThread.start();
                    workerHandler = new Handler(workerThread.getLooper());
                }
            }
        }
        return workerThread;
    }

    /**
     * Falls back to creating the thread when no handler exists yet.
     */
    public static Handler getWorkerHandler(){
        if(workerHandler == null){
            getWorkerThread();
        }
        return workerHandler;
    }

}
