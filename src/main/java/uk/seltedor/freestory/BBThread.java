package uk.seltedor.freestory;

/**
 * A thread that runs Run__UNSAFE__ once; IsRunning is true from Start until that returns.
 */
class BBThread {
	volatile boolean _running;
	public void Start() {
		_running = true;
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					Run__UNSAFE__();
				} finally {
					_running = false;
				}
			}
		});
		t.start();
	}
	public boolean IsRunning() {
		return _running;
	}
	public void Run__UNSAFE__() {
	}
}
