package oracle.jdeveloper.debugger;

/**
 * Waits delay milliseconds, then runs launch followed by the quoted path of
 * WebAppRunner.html in root.
 */
class BrowserThread implements Runnable {
	
	private String launch;
	private String root;
	private int delay;
	
	public BrowserThread( String launch, String root, int delay ) {
		this.launch = launch;
		this.root = root;
		this.delay = delay;
	}
	
	public void run() {
		try {
			Thread.currentThread().sleep(this.delay);
			Runtime.getRuntime().exec(
					this.launch +
					"\"" +
					this.root +
					java.io.File.separator + "WebAppRunner.html\"");
			
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}
}
