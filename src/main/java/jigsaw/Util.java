package jigsaw;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Observes command line input and returns a new Command object based on the appropriate verb
 *
 * 
 *
 */
public class Util {
	private BufferedReader stdin =	new BufferedReader(new InputStreamReader(System.in));

	private final int SCREEN_WIDTH;

	private ResourceBundle res;

	public ResourceBundle getRes() {
		return res;
	}
	
	/*------------------------------------------------------------------------
	*  readInput returns a string read from the command line
	*-----------------------------------------------------------------------*/
	public String readInput() {
		String inputLine;
		try
		{
			// readLine returns null at end of input. parseInput turns that into an empty Command.
			inputLine = stdin.readLine();
		}
		catch(IOException e)
		{
			// A read error is reported as an empty line, not as end of input.
			inputLine = "";
		}

		return inputLine;
	}


	/*------------------------------------------------------------------------
	*  parseInput parses user input and returns a new Command object from it
	*-----------------------------------------------------------------------*/
	public Command parseInput(String inputLine) {
		Command command = new Command();
		StringTokenizer tokenizer = null;
		String verb, direct_object;
	
		// Null input gives a Command with neither verb nor object set.
		if (inputLine == null) {
		 	return command;
		 }

		// Tokenize input
		tokenizer = new StringTokenizer(inputLine.toLowerCase());

		// Check if any token has been given
		if (tokenizer.hasMoreTokens()) {
	
			// Input is lowercased first, so the bundle's "go" and "move" words must be lowercase
			// to match. Either word is skipped when another follows, so "go north" and "north"
			// give the same verb.
			verb = tokenizer.nextToken();

			// Check if the second verb has been given and if yes, take it into account
			if ((verb.equals(res.getString("go"))	|| verb.equals(res.getString("move"))) && tokenizer.hasMoreTokens())
				verb = tokenizer.nextToken();
			
			// Set verb of the command
			command.setVerb(verb);
		}

		// Only one more token becomes the direct object and the rest is ignored. For example,
		// "take red key" gives verb "take" and object "red".
		if (tokenizer.hasMoreTokens()) {
	
			direct_object = tokenizer.nextToken();
			command.setDirect_object(direct_object);
		}
		return command;
	}


	/*------------------------------------------------------------------------
	*  Print the String on the screen starting a next line and taking into
	* account the width of the screen. The line is broken only between words.
	*-----------------------------------------------------------------------*/
	private void printWidth(String sMessage, int width, boolean newline) {
		String sTemp;
		String sTemp2;
		int i;
	
		// An empty message always ends the line, even when called through print.
		if (sMessage.equals("")) { System.out.println();
		return;
		}
	
		// While there is still some text to be written	
		sTemp = sMessage;
		while(sTemp.length() > 0) {		
			// If the rest of the text is shorter then constant
			if(sTemp.length() <= width) {		// set line to breack after the size of the rest of text
				// Only the final piece honours newline. Earlier pieces always end with a line
				// break.
				if(newline)			
					System.out.println(sTemp);
				else
					System.out.print(sTemp);
				sTemp="";							// and set the text as empty.
			} 
			else {								// if the rest is longer the constant
				// The chosen space lies at an index no greater than width, so each printed piece
				// fits. With width 10, "hello big world" breaks at index 9, printing "hello big"
				// and leaving "world".
				i = sTemp.lastIndexOf(" ", width);
				if (i == -1) {
					// No space to break at, so the word itself is cut at the width
					sTemp2 = sTemp.substring(0, width);
					System.out.println(sTemp2);
					sTemp = sTemp.substring(width).trim();
					continue;
				}
				sTemp2 = sTemp.substring(0, i);	// get a substring of the appropriate width from the test
				System.out.println(sTemp2);			// and write it to the screen
				sTemp = sTemp.substring(i + 1).trim();			// Update the text(remove the part used)
			}
		}
		return;
	}


	/*------------------------------------------------------------------------
	*  Prints a new line of text on the screen
	*-----------------------------------------------------------------------*/
	public void println(String sMessage) {
		printWidth(sMessage, SCREEN_WIDTH, true);
		return;
	}


	/*------------------------------------------------------------------------
	*  Print an empty line
	*-----------------------------------------------------------------------*/
	public void println() {
		printWidth("", SCREEN_WIDTH, true);
		return;
	}


	/*------------------------------------------------------------------------
	*  Prints a piece of text on the same line as the original line. Allows
	*  printing a line in linear manner.
	*-----------------------------------------------------------------------*/
	public void print(String sMessage) {
		printWidth(sMessage, SCREEN_WIDTH, false);
		return;
	}


	/*------------------------------------------------------------------------
	*  isVerbInList checks the verb list for the existence of the word verb
	*-----------------------------------------------------------------------*/
	public boolean isVerbInList(String verb, String sVerbList) {
		// The list must be colon-delimited, with colons at both ends. For example, ":look:take:"
		// matches "take", but "ake" does not match.
		if (sVerbList.indexOf(":" + verb + ":") == -1)
			return false;
		else
			return true;
	}


	/*------------------------------------------------------------------------
	*  Constructors
	*-----------------------------------------------------------------------*/
	public Util() {
		// The default is 80 columns and the platform's default locale.
		this(80, Locale.getDefault());
	}

	public Util(int width, Locale locale) {
		SCREEN_WIDTH = width;
		
		String bundleKey = "jigsaw.Jigsaw";
	
		try {
			// The bundle base name is "jigsaw.Jigsaw". If it is missing, the process exits with
			// status 1, so a constructed Util always has res set.
			res = ResourceBundle.getBundle(bundleKey, locale);
		} catch(MissingResourceException e) {
			System.out.println("Could not get Jigsaw resources.");
			System.exit(1);
		}
	}
}
