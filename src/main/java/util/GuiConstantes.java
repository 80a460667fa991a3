/*
 * Shared integers: 900 by 680 for the main window; 650 by 450 at 40,40 for internal ones.
 */
package util;

public class GuiConstantes {
	public static final int LARGURA_JANELA_PRINCIPAL = 900;
	public static final int ALTURA_JANELA_PRINCIPAL = 680;
	public static final int LARGURA_INTERNAL = 650;
	public static final int ALTURA_INTERNAL = 450;
	public static final int X_INTERNAL = 40;
	public static final int Y_INTERNAL = 40;
}
