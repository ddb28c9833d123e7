/*
 * Declares callbacks for emitting the parts of XML output, from tags, attributes and namespaces to
 * text, CDATA, comments and whitespace. Every write method receives a region of a character array,
 * length characters starting at index start, and may throw SAXException; getLevel is the one query
 * and returns an int.
 */
package unnamed;

import org.xml.sax.SAXException;

public interface XmlTextHandler {
  void writeText(char[] ch, int start, int length) throws SAXException;

  void writeCdata(char[] ch, int start, int length) throws SAXException;

  void writeComment(char[] ch, int start, int length) throws SAXException;

  int getLevel();

  void writeInstruction(char[] ch, int start, int length) throws SAXException;

  void writeEntity(char[] ch, int start, int length) throws SAXException;

  void writeAttribute(char[] ch, int start, int length) throws SAXException;

  void writeStartTag(char[] ch, int start, int length) throws SAXException;

  void writeEndTag(char[] ch, int start, int length) throws SAXException;

  void writeNamespace(char[] ch, int start, int length) throws SAXException;

  void writeDecl(char[] ch, int start, int length) throws SAXException;

  void writeRaw(char[] ch, int start, int length) throws SAXException;

  void writeSpace(char[] ch, int start, int length) throws SAXException;

  void writeWhitespace(char[] ch, int start, int length) throws SAXException;

  void writeEscaped(char[] ch, int start, int length) throws SAXException;
}
