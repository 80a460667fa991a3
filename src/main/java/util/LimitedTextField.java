/*
 * Installs a PlainDocument subclass so each insertion is trimmed before it reaches the text.
 */
package util;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// campo de texto que aceita no máximo "limite" caracteres, digitados ou colados
public class LimitedTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	public LimitedTextField(final int limite) {
		setDocument(new PlainDocument() {
			private static final long serialVersionUID = 1L;

			@Override
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				// Null text is ignored; otherwise only the leading characters that fit are
				// inserted, e.g. limite 5 with 3 present keeps "ab" of "abcd".
				if (str != null)
					super.insertString(offs, str.substring(0, Math.min(str.length(), limite - getLength())), a);
			}
		});
	}
}
