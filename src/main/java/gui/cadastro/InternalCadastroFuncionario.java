/*
 * Employee form whose combo boxes are filled from Fachada lists of functions, departments and
 * employees, the last serving as supervisor choices. A fixed two-entry permission list is added as
 * well. The lists are kept in fields because an update picks the Funcao, Departamento and
 * supervisor objects by the selected combo index. The loading constructor fills the text fields
 * and selects combo entries by matching names. salvarFuncionario either updates the held
 * Funcionario in place and sends it to Fachada, or passes plain values, selected names and the
 * image stream to Fachada for a new registration.
 */
package gui.cadastro;

import basicas.Departamento;
import basicas.Funcao;
import basicas.Funcionario;

import excecoes.FuncionarioJaCadastradoException;

import fachada.Fachada;

import gui.FramePrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.sql.SQLException;
import java.util.List;

import javax.swing.JOptionPane;

public class InternalCadastroFuncionario extends PanelCadastroFuncionario {

	private static final long serialVersionUID = 1L;
	private boolean atualizacao;
	private Funcionario funcionario;
	/**
	 * Items are added to each combo in list order, and the update reads the element at the
	 * selected combo index from these lists.
	 */
	private List<Funcao> funcoes;
	private List<Departamento> departamentos;
	private List<Funcionario> funcionarios;

	public InternalCadastroFuncionario() {
		this.adicionarEventosBotoes();
		this.inicializarComboBoxes();
		this.atualizacao = false;
	}

	public InternalCadastroFuncionario(Funcionario f) {
		this.atualizacao = true;
		this.funcionario = f;
		this.adicionarEventosBotoes();
		// The combos must be filled before the selection loops below, which search their items by
		// name.
		this.inicializarComboBoxes();
		this.getTf_nome().setText(f.getNome());
		this.getTf_cpf().setText(f.getCpf());
		this.getTf_dataNascimento().setText(f.getDataNascimento());
		this.getTf_telefone1().setText(f.getTelefone(0));
		this.getTf_telefone2().setText(f.getTelefone(1));
		// Starts at 0, so when no function name matches, the first function is selected; with
		// duplicate names, the last match wins.
		int indice = 0;
		for (int i = 0; i < this.getCb_funcao().getItemCount(); i++) {
			if (this.getCb_funcao().getItemAt(i).toString()
					.equals(f.getFuncao().getNome()))
				indice = i;
		}
		this.getCb_funcao().setSelectedIndex(indice);
		this.gettf_turno().setText(f.getTurno());
		// The stored permission is used directly as the index: 0 selects Administrador and 1
		// selects Funcionario, following the order in which they are added.
		this.getCb_permissao().setSelectedIndex(f.getPermissao());
		this.getPf_senha().setText(f.getSenha());

		for (int i = 0; i < this.getCb_departamento().getItemCount(); i++) {
			if (this.getCb_departamento().getItemAt(i).toString()
					.equals(f.getDepartamento().getNome()))
				indice = i;
		}

		this.getCb_departamento().setSelectedIndex(indice);
		// With no supervisor, the selection is cleared to -1, which saving reads as no supervisor.
		if (f.getSupervisor() != null) {
			for (int i = 0; i < this.getCb_supervisor().getItemCount(); i++) {
				if (this.getCb_supervisor().getItemAt(i).toString()
						.equals(f.getSupervisor().getNome()))
					indice = i;
			}
			this.getCb_supervisor().setSelectedIndex(indice);
		} else
			this.getCb_supervisor().setSelectedIndex(-1);

		// Shows the stored photo in the label inherited from the parent form.
		this.lb_foto.setIcon(f.getFoto());

	}

	private void adicionarEventosBotoes() {
		this.getBtInserir().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Also catches runtime errors: with nothing selected in the function or department
				// combo, getSelectedItem gives null and toString throws.
				try {
					salvarFuncionario();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
							e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
					e.printStackTrace();
				}

			}
		});
	}

	private void inicializarComboBoxes() {
		try {
			// If any Fachada call fails, the combos after it stay empty and only the message is
			// shown; the constructor still completes.
			funcoes = Fachada.getInstance().listarFuncoes();
			for (int i = 0; i < funcoes.size(); i++) {
				this.getCb_funcao().addItem(funcoes.get(i).getNome());
			}

			departamentos = Fachada.getInstance()
					.listarDepartamentos();
			for (int i = 0; i < departamentos.size(); i++) {
				this.getCb_departamento().addItem(
						departamentos.get(i).getNome());
			}

			funcionarios = Fachada.getInstance()
					.listarFuncionarios();
			for (int i = 0; i < funcionarios.size(); i++) {
				this.getCb_supervisor().addItem(funcionarios.get(i).getNome());
			}

			// The order fixes the permission value: index 0 is Administrador, index 1 is
			// Funcionario.
			this.getCb_permissao().addItem("Administrador");
			this.getCb_permissao().addItem("Funcionario");

		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void salvarFuncionario() {
		String nome = getTf_nome().getText();
		String cpf = getTf_cpf().getText();
		String endereco = gettf_turno().getText();
		String dataNascimento = getTf_dataNascimento().getText();
		String telefone1 = getTf_telefone1().getText();
		String telefone2 = getTf_telefone2().getText();
		String funcao = getCb_funcao().getSelectedItem().toString();
		String turno = gettf_turno().getText();
		// The selected index is the permission value, or -1 when nothing is selected.
		int permissao = getCb_permissao().getSelectedIndex();
		String senha = getPf_senha().getText();
		String departamento = getCb_departamento().getSelectedItem().toString();
		// nenhum supervisor selecionado: o funcionário alterado não o tem
		String nomeSupervisor = getCb_supervisor().getSelectedIndex() < 0 ? null
				: getCb_supervisor().getSelectedItem().toString();
		// The image stream is sent only with a new registration; the update branch leaves the
		// photo on the object as it is.
		FileInputStream foto = this.getImagem();

		try {
			// Updates the held object field by field, taking function, department and supervisor
			// objects from the lists at the selected indices.
			if (this.atualizacao) {
				this.funcionario.setNome(nome);
				this.funcionario.setCpf(cpf);
				this.funcionario.setDataNascimento(dataNascimento);
				this.funcionario.setTelefone(0, telefone1);
				this.funcionario.setTelefone(1, telefone2);
				this.funcionario.setFuncao(funcoes.get(getCb_funcao().getSelectedIndex()));
				this.funcionario.setTurno(turno);
				this.funcionario.setPermissao(permissao);
				this.funcionario.setSenha(senha);
				this.funcionario.setDepartamento(departamentos.get(getCb_departamento().getSelectedIndex()));
				this.funcionario.setSupervisor(nomeSupervisor == null ? null
						: funcionarios.get(getCb_supervisor().getSelectedIndex()));
				Fachada.getInstance().alterarDadosFuncionario(this.funcionario);
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						"Funcionário atualizado com sucesso!", "Confirmação",
						JOptionPane.INFORMATION_MESSAGE);
			} else {
				// A new registration passes names rather than objects, so Fachada has to resolve
				// them itself; nomeSupervisor may be null.
				Fachada.getInstance().cadastraFuncionario(nome, cpf, endereco,
						dataNascimento, telefone1, telefone2, funcao, turno,
						permissao, senha, departamento, nomeSupervisor, foto);

				JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						"Funcionário cadastrado com sucesso!", "Confirmação",
						JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (SQLException e) {
			// Only these checked exceptions are handled here; any other exception reaches the
			// catch in the button listener.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (ClassNotFoundException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (FuncionarioJaCadastradoException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}

	}

}
