/*
 * Runs an ImageWorker.BitmapWorkerTask on a static pool of ten threads. On Honeycomb and later,
 * execute calls the task's executeOnExecutor with that pool; on older versions it calls the task's
 * plain execute. The wrapper's own AsyncTask callbacks forward to the task. The private Runnable
 * path runs doInBackground on the pool, then posts either the bitmap or a cancel notice to a
 * Handler, which calls onPostExecute or onCancelled on the thread that built the wrapper.
 */
package org.pelrirel.android.cache;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class BitmapWorkerTaskWrapper extends AsyncTask<Object, Void, Bitmap>{
	
	private static final int MSG_POST_EXECUTE = 1;

	private static final int MSG_CANCELLED = 2;
	
	/**
	 * Numbers the threads "AsyncTask #1", "#2" and so on; the atomic counter keeps the names
	 * distinct when threads are created at the same time.
	 */
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
		public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };
	
	public static final Executor DUAL_THREAD_EXECUTOR
    	 = Executors.newFixedThreadPool(10, sThreadFactory);
	
	private ImageWorker.BitmapWorkerTask task;
	private Handler handler;
	
	public BitmapWorkerTaskWrapper(ImageWorker.BitmapWorkerTask task) {		
		this.task = task;
		// Created without a Looper argument, so the constructing thread must have a Looper, and
		// messages are handled on that thread.
		this.handler = new Handler() {
			@Override
            public void handleMessage(Message msg) {
                int operation = msg.what;
                switch (operation) {
                    case MSG_POST_EXECUTE:
						Bitmap bitmap = (Bitmap) msg.obj;
                        BitmapWorkerTaskWrapper.this.task.onPostExecute(bitmap);
                        break;
                    case MSG_CANCELLED:
                    	BitmapWorkerTaskWrapper.this.task.onCancelled();
                    default:
                        break;
                }
            }
		};
	}
	
	@Override
	protected Bitmap doInBackground(Object... params) {
		// Returns null when no task is wrapped.
		return task != null ? task.doInBackground(params) : null;
	}

	@Override
	protected void onPostExecute(Bitmap result) {		
		if (task != null) {
			task.onPostExecute(result);
		}
		
	}

	@Override
	protected void onCancelled() {
		if (task != null) {
			task.onCancelled();
		}
				
	}
	
	public void execute(Object data) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			executeNormal(data);
		} else {			
			task.execute(data);
		}
	}

	private void executeNormal(Object data) {
		if (task != null) {
			task.executeOnExecutor(DUAL_THREAD_EXECUTOR, data);
		}
	}
	
	private void executeOnExecutorInternal (final Object data) {		
		DUAL_THREAD_EXECUTOR.execute(new Runnable() {			
			@Override
			public void run() {
				if (task != null) {
					Bitmap bitmap = task.doInBackground(data);
					
					Message msg;
					// The cancel state is read only after doInBackground returns, so a task
					// cancelled during its run still finishes its work and then reports
					// onCancelled instead of its bitmap.
					if (task.isCancelled()) {
						msg = handler.obtainMessage(MSG_CANCELLED);						
					} else {
						msg = handler.obtainMessage(MSG_POST_EXECUTE, bitmap);
					}
					handler.sendMessage(msg);					
				}
			}
		});	
	}
}
