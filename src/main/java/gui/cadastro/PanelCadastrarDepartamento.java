/*
 * Builds a form with one label and one text field for a new department's name, inside a titled,
 * absolutely positioned panel that the constructor adds to the content pane. The panel and the
 * field are both created lazily on the first getter call and then cached.
 */
package gui.cadastro;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

class PanelCadastrarDepartamento extends InternalCadastro {

	private static final long serialVersionUID = 1L;
	
	private JLabel lb_nome = null;
	private JTextField tf_novoDepartamento = null;
	private JPanel pnDados = null;

	public PanelCadastrarDepartamento() {
		
		super("Cadastrar Departamento");
	
		this.getContentPane().add(this.getPanelDados(), null);
	}

	private JPanel getPanelDados() {
	
		// Builds once; repeated calls return the cached panel and field.
		if (this.pnDados == null) {
			
			this.pnDados = new JPanel();
			this.lb_nome = new JLabel();
			this.lb_nome.setText("Novo Departamento");
			this.lb_nome.setFont(new Font("Dialog", Font.BOLD, 14));
			this.lb_nome.setBounds(new Rectangle(145, 110, 200, 25));
			this.pnDados.setLayout(null);
			this.pnDados.setBounds(new Rectangle(171, 13, 448, 308));
			this.pnDados.setBorder(BorderFactory.createTitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), "Dados Departamento", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			this.pnDados.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			this.pnDados.add(this.lb_nome, null);
			this.pnDados.add(this.getTf_novoDepartamento(), null);
		}
		
		return this.pnDados;
	}

	/**
	 * No font is set here, unlike the label, so the field keeps its default font; it sits below
	 * the label, at y 153 against the label's 110.
	 */
	protected JTextField getTf_novoDepartamento() {
		
		if (this.tf_novoDepartamento == null) {
			
			this.tf_novoDepartamento = new JTextField();
			this.tf_novoDepartamento.setBounds(new Rectangle(119, 153, 210, 23));
		}
		
		return this.tf_novoDepartamento;
	}
}
