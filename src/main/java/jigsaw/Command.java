/*
 * Holds the pieces of one parsed command line: a verb, plus article, noun and modifier slots for a
 * direct and an indirect object joined by a preposition. Every slot starts null and changes only
 * through its setter, and processInput returns NOTHING at once when the verb is null.
 */
package jigsaw;

/**
 * A simple data structure for storing the parts of a command
 * parsed from an English input line.
 * 
 */
public class Command {

  /**
   * GenericCommandHandler sets this to an empty string after a declined quit, so processInput's
   * later quit comparison does not match and the loop goes on.
   */
  private String verb = null;
  private String direct_object_article = null;
  private String direct_object = null;
  private String direct_object_modifier = null;
  /* "dog with sharp teeth" */
  private String preposition = null;
  private String indirect_object_article = null;
  private String indirect_object = null;
  private String indirect_object_modifier = null;
  
  /* Accessor methods */
  public String getVerb() { return verb; }
  public String getDirect_object_article() { return direct_object_article; }
  /**
   * Null here makes the get and put handlers print their what-prompts instead of searching for an
   * item.
   */
  public String getDirect_object() { return direct_object; }
  public String getDirect_object_modifier() { return direct_object_modifier; }
  public String getPreposition() { return preposition; }
  public String getIndirect_object_article() { return indirect_object_article; }
  public String getIndirect_object() { return indirect_object; }
  public String getIndirect_object_modifier() { return indirect_object_modifier; }
  
  /* Setter methods */
  public void setVerb(String v) { verb = v; }
  public void setDirect_object_article(String doa) { direct_object_article =
    doa; }
  public void setDirect_object(String o) { direct_object = o; }
  public void setDirect_object_modifier(String m) { direct_object_modifier = m;
  }
  public void setPreposition(String p) { preposition = p; }
  public void setIndirect_object_article(String ioa) { indirect_object_article
    = ioa; }
  public void setIndirect_object(String o) { indirect_object = o; }
  public void setIndirect_object_modifier(String m) { indirect_object_modifier
    = m; }
}
