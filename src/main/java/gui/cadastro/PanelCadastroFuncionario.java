/*
 * Builds an internal form for entering an employee's personal data, login data and photo. The
 * constructor passes the title to InternalCadastro and adds one data panel. getPanelDados creates
 * the labels and, through the lazy getters, the input components, and places each one by absolute
 * bounds. The photo button opens a file chooser, shows the chosen picture in lb_foto and keeps an
 * open FileInputStream on that file, which getImagem hands to callers. The protected getters
 * return the same component on every call, so code in the package or in subclasses that reads
 * field values gets the instances shown on screen.
 */
package gui.cadastro;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

import util.LimitedTextField;

class PanelCadastroFuncionario extends InternalCadastro {

	private static final long serialVersionUID = 1L;
	// JPanels
	private JPanel pn_Foto = null;

	// JLabels
	private JLabel lb_nome = null;
	private JLabel lb_cpf = null;
	private JLabel lb_funcao = null;
	private JLabel lb_supervisor = null;
	private JLabel lb_turno = null;
	private JLabel lb_telefones = null;
	protected JLabel lb_foto = null;
	private JLabel lb_departamento = null;
	private JTextField tf_nome = null;
	private JLabel lb_senha = null;
	private JLabel lb_permissao = null;
	private JLabel lb_data_nascimento = null;
	private JLabel lb_fototexto = null;

	private JTextField tf_cpf = null;

	private JTextField tf_turno = null;

	private JTextField tf_dataNascimento = null;

	private JTextField tf_telefone1 = null;

	private JTextField tf_telefone2 = null;

	private JComboBox cb_departamento = null;

	private JComboBox cb_funcao = null;

	private JComboBox cb_permissao = null;

	private JPasswordField pf_senha = null;

	private JComboBox cb_supervisor = null;

	private JButton bt_adionarImagem = null;

	private JPanel pn_dados = null;

	/**
	 * Stream on the last file that decoded as an image; null until a photo is picked, and replaced
	 * (the old one closed first) on each later pick.
	 */
	private FileInputStream arquivoImagem = null;

	/**
	 * This is the default constructor
	 */
	public PanelCadastroFuncionario() {
		super("Cadastro Funcionario");
		// The data panel and all its children are built here on the first call to getPanelDados.
		getContentPane().add(getPanelDados(), null);
	}

	/**
	 * This method initializes pn_dados
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPanelDados() {
		// Lazy guard: a repeated call returns the finished panel without creating or adding the
		// components again.
		if (pn_dados == null) {
			pn_dados = new JPanel();
			lb_fototexto = new JLabel();
			lb_data_nascimento = new JLabel();
			lb_permissao = new JLabel();
			lb_senha = new JLabel();
			lb_departamento = new JLabel();
			lb_telefones = new JLabel();
			lb_turno = new JLabel();
			lb_supervisor = new JLabel();
			lb_funcao = new JLabel();
			lb_cpf = new JLabel();
			lb_nome = new JLabel();

			// lb_fototexto
			lb_fototexto.setBounds(new Rectangle(316, 12, 127, 17));
			lb_fototexto.setFont(new Font("Dialog", Font.BOLD, 14));
			lb_fototexto.setText("Foto Funcionário");

			// lb_data_nascimento
			lb_data_nascimento.setBounds(new Rectangle(18, 116, 125, 20));
			lb_data_nascimento.setText("Data de Nascimento");

			// lb_permissao
			lb_permissao.setBounds(new Rectangle(18, 212, 82, 20));
			lb_permissao.setText("Permissao:");

			// lb_senha
			lb_senha.setBounds(new Rectangle(18, 244, 49, 20));
			lb_senha.setText("Senha:");

			// lb_departamento
			lb_departamento.setBounds(new Rectangle(18, 270, 62, 20));
			lb_departamento.setText("Departamento:");

			// lb_telefones
			lb_telefones.setBounds(new Rectangle(18, 148, 76, 20));
			lb_telefones.setText("Telefones:");

			// lb_turno
			lb_turno.setBounds(new Rectangle(18, 84, 65, 20));
			lb_turno.setText("Turno:");

			// lb_supervisor
			lb_supervisor.setBounds(new Rectangle(254, 270, 77, 20));
			lb_supervisor.setText("Supervisor:");

			// lb_funcao
			lb_funcao.setBounds(new Rectangle(18, 180, 55, 20));
			lb_funcao.setText("Funcao:");

			// lb_cpf
			lb_cpf.setBounds(new Rectangle(18, 52, 38, 20));
			lb_cpf.setText("CPF:");

			// lb_nome
			lb_nome.setBounds(new Rectangle(18, 20, 42, 20));
			lb_nome.setText("Nome:");
			pn_dados.setBounds(new Rectangle(171, 13, 448, 308));
			pn_dados.setBorder(BorderFactory.createTitledBorder(
					new SoftBevelBorder(SoftBevelBorder.LOWERED),
					"Dados Funcionário",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD,
							12), new Color(51, 51, 51)));
			// With a null layout each child is placed only by its setBounds call; a child added
			// without bounds has zero size and does not show.
			pn_dados.setLayout(null);
			// getPn_Foto also creates lb_foto, which the button listener writes to, so it has run
			// before any click can reach the listener.
			pn_dados.add(getPn_Foto(), null);
			pn_dados.add(lb_nome, null);
			pn_dados.add(lb_cpf, null);
			pn_dados.add(lb_funcao, null);
			pn_dados.add(lb_supervisor, null);
			pn_dados.add(lb_turno, null);
			pn_dados.add(lb_telefones, null);
			pn_dados.add(lb_senha, null);
			pn_dados.add(lb_permissao, null);
			pn_dados.add(lb_data_nascimento, null);
			pn_dados.add(lb_fototexto, null);
			pn_dados.add(lb_departamento, null);
			pn_dados.add(getTf_nome(), null);
			pn_dados.add(getTf_cpf(), null);
			pn_dados.add(gettf_turno(), null);
			pn_dados.add(getTf_dataNascimento(), null);
			pn_dados.add(getTf_telefone1(), null);
			pn_dados.add(getTf_telefone2(), null);
			pn_dados.add(getCb_funcao(), null);
			pn_dados.add(getCb_permissao(), null);
			pn_dados.add(getPf_senha(), null);
			pn_dados.add(getCb_departamento(), null);
			pn_dados.add(getCb_supervisor(), null);
			// The button is created inside this getter call; the addActionListener below uses the
			// field directly, so it must stay after this line or it would get a null field.
			pn_dados.add(getBt_adionarImagem(), null);

			// Adicionando ouvinte para o botao que carrega a imagem
			bt_adionarImagem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					JFileChooser fc = new JFileChooser();
					// Files and directories can both be approved; whatever is chosen goes to
					// ImageIO.read, so anything that is not a readable image ends in the null
					// check or the catch below.
					fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
					int res = fc.showOpenDialog(null);
					if (res == JFileChooser.APPROVE_OPTION) {
						File diretorio = fc.getSelectedFile();
						try {
							Image imagem = ImageIO.read(diretorio);
							// ImageIO.read devolve null para arquivos que nao sao imagem
							if (imagem != null) {
								// The decoded image is used at its natural size with no scaling,
								// so a picture larger than the 107x136 label shows only the part
								// that fits.
								lb_foto.setIcon(new ImageIcon(imagem));
								// The earlier stream is closed before it is replaced, so the panel
								// holds at most one open photo stream at a time.
								if (arquivoImagem != null)
									arquivoImagem.close();
								// A new stream is opened on the same file rather than keeping the
								// decoded image, so getImagem's caller reads the file's raw bytes
								// from the start.
								arquivoImagem = new FileInputStream(diretorio);
							}
						} catch (IOException e1) {
							// If ImageIO.read throws, neither the icon nor arquivoImagem has been
							// changed yet, so the earlier photo stays in place; the message is
							// shown in a dialog and the stack trace is printed.
							JOptionPane.showMessageDialog(null, e1.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
							e1.printStackTrace();
						}
					}
				}
			});
		}
		return pn_dados;
	}

	/**
	 * Método para pegar o arquivo da imagem
	 * 
	 * @return FileInputStream
	 */
	protected FileInputStream getImagem() {
		// Returns the stream as it is, or null when no photo has been chosen. Reading from it uses
		// up its bytes, so a second reader gets only what is left. The panel closes it only when
		// another photo replaces it.
		return arquivoImagem;
	}

	/**
	 * This method initializes pn_Foto
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getPn_Foto() {
		if (pn_Foto == null) {
			lb_foto = new JLabel();
			// The label sits at the origin with the same size as pn_Foto, so it fills the whole
			// photo frame.
			lb_foto.setBounds(new Rectangle(0, 0, 107, 136));
			pn_Foto = new JPanel();

			pn_Foto.setLayout(null);
			pn_Foto.setBounds(new Rectangle(325, 32, 107, 136));
			// Etched raised border outside and soft bevel inside; the outer compound's null inner
			// border adds nothing.
			pn_Foto.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createCompoundBorder(BorderFactory
							.createEtchedBorder(EtchedBorder.RAISED),
							new SoftBevelBorder(SoftBevelBorder.RAISED)),
					null));
			
			
			pn_Foto.add(lb_foto, null);//adicionando o label

		}
		return pn_Foto;
	}

	/**
	 * This method initializes tf_nome
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getTf_nome() {
		if (tf_nome == null) {
			tf_nome = new JTextField();
			// Rows of the form are 32 pixels apart (y 20, 52, 84 and so on), with each field on
			// the same y as its label.
			tf_nome.setBounds(new Rectangle(70, 20, 233, 20));
		}
		return tf_nome;
	}

	/**
	 * This method initializes tf_cpf
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getTf_cpf() {
		if (tf_cpf == null) {
			// Declared and returned as a JTextField, so callers use only JTextField methods on
			// this LimitedTextField.
			tf_cpf = new LimitedTextField(11);
			tf_cpf.setBounds(new Rectangle(70, 52, 113, 20));
		}
		return tf_cpf;
	}

	/**
	 * This method initializes tf_turno
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField gettf_turno() {
		if (tf_turno == null) {
			tf_turno = new JTextField();
			tf_turno.setBounds(new Rectangle(90, 84, 213, 20));
		}
		return tf_turno;
	}

	/**
	 * This method initializes tf_dataNascimento
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getTf_dataNascimento() {
		if (tf_dataNascimento == null) {
			tf_dataNascimento = new JTextField();
			tf_dataNascimento.setBounds(new Rectangle(153, 116, 146, 20));
		}
		return tf_dataNascimento;
	}

	/**
	 * This method initializes tf_telefone1
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getTf_telefone1() {
		if (tf_telefone1 == null) {
			// The two phone fields share the row at y 148, at x 90 and x 202.
			tf_telefone1 = new LimitedTextField(10);
			tf_telefone1.setBounds(new Rectangle(90, 148, 97, 20));
		}
		return tf_telefone1;
	}

	/**
	 * This method initializes tf_telefone2
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getTf_telefone2() {
		if (tf_telefone2 == null) {
			tf_telefone2 = new LimitedTextField(10);
			tf_telefone2.setBounds(new Rectangle(202, 148, 97, 20));
		}
		return tf_telefone2;
	}

	/**
	 * This method initializes cb_funcao
	 * 
	 * @return javax.swing.JComboBox
	 */
	protected JComboBox getCb_funcao() {
		if (cb_funcao == null) {
			// The combo boxes are created empty; this file adds no items to them.
			cb_funcao = new JComboBox();
			cb_funcao.setBounds(new Rectangle(90, 180, 147, 20));
		}
		return cb_funcao;
	}

	/**
	 * This method initializes cb_permissao
	 * 
	 * @return javax.swing.JComboBox
	 */
	protected JComboBox getCb_permissao() {
		if (cb_permissao == null) {
			cb_permissao = new JComboBox();
			cb_permissao.setBounds(new Rectangle(90, 212, 147, 20));
		}
		return cb_permissao;
	}

	/**
	 * This method initializes cb_departamento
	 * 
	 * @return javax.swing.JComboBox
	 */
	protected JComboBox getCb_departamento() {
		if (cb_departamento == null) {
			cb_departamento = new JComboBox();
			cb_departamento.setBounds(new Rectangle(90, 270, 134, 20));
		}
		return cb_departamento;
	}

	/**
	 * This method initializes pf_senha
	 * 
	 * @return javax.swing.JPasswordField
	 */
	protected JPasswordField getPf_senha() {
		if (pf_senha == null) {
			pf_senha = new JPasswordField();
			pf_senha.setBounds(new Rectangle(89, 244, 134, 20));
		}
		return pf_senha;
	}

	/**
	 * This method initializes cb_supervisor
	 * 
	 * @return javax.swing.JComboBox
	 */
	protected JComboBox getCb_supervisor() {
		if (cb_supervisor == null) {
			cb_supervisor = new JComboBox();
			// The supervisor combo shares the department row (y 270), to the right of the
			// department combo.
			cb_supervisor.setBounds(new Rectangle(338, 270, 79, 20));
		}
		return cb_supervisor;
	}

	/**
	 * This method initializes bt_adionarImagem
	 * 
	 * @return javax.swing.JButton
	 */
	protected JButton getBt_adionarImagem() {
		if (bt_adionarImagem == null) {
			bt_adionarImagem = new JButton();
			bt_adionarImagem.setBounds(new Rectangle(325, 179, 106, 22));
			bt_adionarImagem.setText("Adicionar Foto");
		}
		return bt_adionarImagem;
	}
}
