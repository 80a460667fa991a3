/*
 * Main window of the application: a menu bar whose items each open a new internal frame on one
 * shared desktop pane. main shows it only after a login succeeds through Fachada.fazerLogin. The
 * frame and the desktop are single static objects; getInstanceDesktop exposes that same pane, and
 * getFuncionarioLogado returns the employee stored at login.
 */
package gui;

import basicas.Funcionario;

import fachada.Fachada;

import gui.cadastro.InternalCadastroCliente;
import gui.cadastro.InternalCadastroDepartamento;
import gui.cadastro.InternalCadastroEstoque;
import gui.cadastro.InternalCadastroFornecedor;
import gui.cadastro.InternalCadastroFuncao;
import gui.cadastro.InternalCadastroFuncionario;
import gui.cadastro.InternalCadastroProduto;
import gui.consultas.InternalConsultaCliente;
import gui.consultas.InternalConsultaDepartamento;
import gui.consultas.InternalConsultaEstoque;
import gui.consultas.InternalConsultaFornecedor;
import gui.consultas.InternalConsultaFuncao;
import gui.consultas.InternalConsultaFuncionario;
import gui.consultas.InternalConsultaProduto;
import gui.fornecimentos.InternalCadastroFornecimento;
import gui.fornecimentos.InternalConsultaFornecimento;
import gui.pedidos.InternalCadastroPedido;
import gui.pedidos.InternalConsultaPedido;

import java.awt.Component;
import java.beans.PropertyVetoException;
import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import util.GuiConstantes;

public class FramePrincipal extends JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Built on the first getInstance call, which main makes only after a successful login.
	 */
	private static FramePrincipal instancia;
	// a janela adicionada entra à frente das abertas (índice 0 da camada) e fica selecionada
	private static JDesktopPane desktop = new JDesktopPane() {
		private static final long serialVersionUID = 1L;

		public Component add(Component janela) {
			super.add(janela, 0);
			// Only internal frames are selected; a vetoed selection is ignored and the frame opens
			// unselected.
			if (janela instanceof JInternalFrame)
				try {
					((JInternalFrame) janela).setSelected(true);
				} catch (PropertyVetoException e) {
				}
			// Returns the component so the caller can chain setVisible, as adicionarItem does.
			return janela;
		}
	};
	private Funcionario funcionarioLogado;

	private FramePrincipal() {
		super("KiBarato");
		this.setSize(GuiConstantes.LARGURA_JANELA_PRINCIPAL, GuiConstantes.ALTURA_JANELA_PRINCIPAL);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The desktop becomes the whole content area, so internal frames live in the window below
		// the menu bar.
		this.setContentPane(desktop);

		JMenu cadastro = new JMenu("Cadastro");
		// Constructor references are passed, not frames: each click builds a fresh screen, so
		// several copies of one screen can be open at once.
		adicionarItem(cadastro, "Cliente", InternalCadastroCliente::new);
		adicionarItem(cadastro, "Departamento", InternalCadastroDepartamento::new);
		adicionarItem(cadastro, "Estoque", InternalCadastroEstoque::new);
		adicionarItem(cadastro, "Fornecedor", InternalCadastroFornecedor::new);
		adicionarItem(cadastro, "Função", InternalCadastroFuncao::new);
		adicionarItem(cadastro, "Funcionário", InternalCadastroFuncionario::new);
		adicionarItem(cadastro, "Produto", InternalCadastroProduto::new);
		JMenu consulta = new JMenu("Consulta");
		adicionarItem(consulta, "Cliente", InternalConsultaCliente::new);
		adicionarItem(consulta, "Departamento", InternalConsultaDepartamento::new);
		adicionarItem(consulta, "Estoque", InternalConsultaEstoque::new);
		adicionarItem(consulta, "Fornecedor", InternalConsultaFornecedor::new);
		adicionarItem(consulta, "Função", InternalConsultaFuncao::new);
		adicionarItem(consulta, "Funcionário", InternalConsultaFuncionario::new);
		adicionarItem(consulta, "Produto", InternalConsultaProduto::new);
		JMenu fornecimento = new JMenu("Fornecimento");
		adicionarItem(fornecimento, "Cadastrar", InternalCadastroFornecimento::new);
		adicionarItem(fornecimento, "Consultar", InternalConsultaFornecimento::new);
		JMenu pedido = new JMenu("Pedido");
		adicionarItem(pedido, "Cadastrar", InternalCadastroPedido::new);
		adicionarItem(pedido, "Consultar", InternalConsultaPedido::new);

		JMenuBar barra = new JMenuBar();
		barra.add(cadastro);
		barra.add(consulta);
		barra.add(fornecimento);
		barra.add(pedido);
		this.setJMenuBar(barra);
	}

	private void adicionarItem(JMenu menu, String nome, Supplier<JInternalFrame> janela) {
		JMenuItem item = new JMenuItem(nome);
		// get() runs on every click; the returned frame is added in front, selected, then shown.
		item.addActionListener(e -> desktop.add(janela.get()).setVisible(true));
		menu.add(item);
	}

	public static FramePrincipal getInstance() {
		if (instancia == null)
			instancia = new FramePrincipal();
		return instancia;
	}

	public static JDesktopPane getInstanceDesktop() {
		return desktop;
	}

	public Funcionario getFuncionarioLogado() {
		return funcionarioLogado;
	}

	// Início: login do funcionário (id e senha) e, se correto, a janela principal
	public static void main(String[] args) {
		JTextField id = new JTextField();
		JPasswordField senha = new JPasswordField();
		Object[] campos = { "Id do funcionário:", id, "Senha:", senha };
		// Each OK tries a login, and Cancel or closing the dialog ends the loop and the program.
		// The same fields are reused, so the previous entry stays in them after a failed try.
		while (JOptionPane.showConfirmDialog(null, campos, "KiBarato - Login",
				JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			try {
				// Whitespace around the id is trimmed before parsing; an empty or non-numeric id
				// lands in the NumberFormatException branch.
				Funcionario f = Fachada.getInstance().fazerLogin(Integer.parseInt(id.getText().trim()),
						new String(senha.getPassword()));
				if (f != null) {
					// The employee is stored before the window is shown, so getFuncionarioLogado
					// is already set when the frame appears.
					getInstance().funcionarioLogado = f;
					getInstance().setVisible(true);
					return;
				}
				JOptionPane.showMessageDialog(null, "Id ou senha incorretos.", "Erro", JOptionPane.ERROR_MESSAGE);
			} catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(null, "O id deve ser um número inteiro.", "Erro",
						JOptionPane.ERROR_MESSAGE);
			} catch (Exception e) {
				// Driver or database failures from Fachada show their message, and the dialog
				// opens again.
				JOptionPane.showMessageDialog(null, e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
		}
		System.exit(0);
	}
}
