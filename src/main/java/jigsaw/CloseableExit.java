package jigsaw;

/**
 * Exit that can be closed and opened. Simple boolean logic.
 * 
 */
public class CloseableExit extends Exit 
{
	/**
	 * Starts closed. canPass ignores Exit's passable flag and depends only on this field. open and
	 * close always return true.
	 */
	private boolean is_closed = true;
	
	public boolean canPass() {
		if (is_closed == true)
			return false;
		else 
			return true;
	}
	
	public boolean close () {
		is_closed = true;
		return true;
	}
	
	public boolean open () {
		is_closed = false;
		return true;
	}
	
	public boolean isOpen() {
		if (is_closed == false)
			return true;
		else
			return false;
	}
	
	public String getCannotPassMessageKey() {
	    /* Return the name of the string key that is used 
	     * to lookup to get the message that will be printed
	     * when someone tries to use this exit.
	     */
		return "exit.cannot.pass.closed";
	}
	
	public CloseableExit(Location dest, String id, String alias, String alias2) {
		super(dest,id,alias,alias2);
	}
	
}
