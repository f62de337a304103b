package jigsaw;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Top level game class.
 * All other objects extend this.
 *
 */
public class Object {


	// Variable will hold id of object
	private String id = "";
	
	// Getter returns id
	public String getId() {

		return id;
	}

	// Setter sets the id of the object
	public void setId(String id) {

		this.id = id;
	}


	// Hashtable will hold description of object
	private Hashtable descriptions = new Hashtable();


	/*------------------------------------------------------------------------
	*  Create new description from text
	*-----------------------------------------------------------------------*/
	public void addDescription(String key, String text) {

		addDescription(new Description(key, text));
	}


	/*------------------------------------------------------------------------
	*  Add existing description to the object
	*-----------------------------------------------------------------------*/
	public void addDescription(Description description) {

		// Descriptions are keyed, so adding a second one under the same key replaces the first.
		descriptions.put(description.getKey(), description);
	}


	/*------------------------------------------------------------------------
	*  Return the description stored under the key "default"
	*-----------------------------------------------------------------------*/
	public String getDescription() {

		return getDescription("default");
	}


	/*------------------------------------------------------------------------
	*  Return the description which has been added previously under key
	*-----------------------------------------------------------------------*/
	public String getDescription(String key) {

		// A missing key gives "" rather than null, so callers can print the result directly.
		Description description = (Description)descriptions.get(key);
		if (description == null)
		 	return "";
		else
		 	return description.getText();
	}


	// Vector holds aliases
	private Vector aliases = new Vector();

	/*------------------------------------------------------------------------
	*  Get first alias of the object
	*-----------------------------------------------------------------------*/
	public String getName() {

		// The name is the first alias added. The two-argument and three-argument constructors add
		// the name before the alias.
		if(aliases.isEmpty())
			return "";
		else
			return (String)aliases.firstElement();
	}

	/*------------------------------------------------------------------------
	*  Add a new alias to the object
	*-----------------------------------------------------------------------*/
	public void addAlias(String name) {

		// Duplicates are kept. Order matters, because only the first alias serves as the name.
		aliases.addElement(name);
	}

	/*------------------------------------------------------------------------
	*  Returns true when the given name is one of the aliases, false otherwise.
	*  The function goes through the aliases searching for the one given.
	*-----------------------------------------------------------------------*/
	public boolean matchesAlias(String name) {
		
		Iterator iterator = aliases.listIterator();
		while(iterator.hasNext()) {
			// The match is exact and case-sensitive. The argument must be non-null because equals
			// is called on it.
			if(name.equals(iterator.next()))
				return true;
		}
		return false;
	}	


	/*------------------------------------------------------------------------
	*  Constructors
	*-----------------------------------------------------------------------*/
	public Object() { }
	/**
	 * Inside package jigsaw, the name Object refers to this class, not java.lang.Object, unless it
	 * is written fully qualified.
	 */
	public Object(String id) { this.id = id; }
	public Object(String id, String name) {
		this.id = id;
		aliases.addElement(name);
	}
	public Object(String id, String name, String alias) {
		this.id = id;
		aliases.addElement(name);
		aliases.addElement(alias);
	}
}
