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

	public InternalCadastroFuncionario() {
		this.adicionarEventosBotoes();
		this.inicializarComboBoxes();
		this.atualizacao = false;
	}

	public InternalCadastroFuncionario(Funcionario f) {
		this.atualizacao = true;
		this.funcionario = f;
		this.adicionarEventosBotoes();
		this.inicializarComboBoxes();
		this.getTf_nome().setText(f.getNome());
		this.getTf_cpf().setText(f.getCpf());
		this.getTf_dataNascimento().setText(f.getDataNascimento());
		this.getTf_telefone1().setText(f.getTelefone(0));
		this.getTf_telefone2().setText(f.getTelefone(1));
		int indice = 0;
		for (int i = 0; i < this.getCb_funcao().getItemCount(); i++) {
			if (this.getCb_funcao().getItemAt(i).toString()
					.equals(f.getFuncao().getNome()))
				indice = i;
		}
		this.getCb_funcao().setSelectedIndex(indice);
		this.gettf_turno().setText(f.getTurno());
		this.getCb_permissao().setSelectedIndex(f.getPermissao());
		this.getPf_senha().setText(f.getSenha());

		for (int i = 0; i < this.getCb_departamento().getItemCount(); i++) {
			if (this.getCb_departamento().getItemAt(i).toString()
					.equals(f.getDepartamento().getNome()))
				indice = i;
		}

		this.getCb_departamento().setSelectedIndex(indice);
		if (f.getSupervisor() != null) {
			for (int i = 0; i < this.getCb_supervisor().getItemCount(); i++) {
				if (this.getCb_supervisor().getItemAt(i).toString()
						.equals(f.getSupervisor().getNome()))
					indice = i;
			}
			this.getCb_supervisor().setSelectedIndex(indice);
		}

		this.lb_foto.setIcon(f.getFoto());

	}

	private void adicionarEventosBotoes() {
		this.getBtInserir().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				try {
					salvarFuncionario();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	private void inicializarComboBoxes() {
		try {
			List<Funcao> funcoes = Fachada.getInstance().listarFuncoes();
			for (int i = 0; i < funcoes.size(); i++) {
				this.getCb_funcao().addItem(funcoes.get(i).getNome());
			}

			List<Departamento> departamentos = Fachada.getInstance()
					.listarDepartamentos();
			for (int i = 0; i < departamentos.size(); i++) {
				this.getCb_departamento().addItem(
						departamentos.get(i).getNome());
			}

			List<Funcionario> funcionarios = Fachada.getInstance()
					.listarFuncionarios();
			for (int i = 0; i < funcionarios.size(); i++) {
				this.getCb_supervisor().addItem(funcionarios.get(i).getNome());
			}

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
		int permissao = getCb_permissao().getSelectedIndex();
		String senha = getPf_senha().getText();
		String departamento = getCb_departamento().getSelectedItem().toString();
		String nomeSupervisor = getCb_supervisor().getSelectedItem()
				.toString();
		FileInputStream foto = this.getImagem();

		try {
			if (this.atualizacao) {
				this.funcionario.setNome(nome);
				this.funcionario.setCpf(cpf);
				this.funcionario.setDataNascimento(dataNascimento);
				Fachada.getInstance().alterarDadosFuncionario(this.funcionario);
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						"Funcionário atualizado com sucesso!", "Confirmação",
						JOptionPane.INFORMATION_MESSAGE);
			} else {
				Fachada.getInstance().cadastraFuncionario(nome, cpf, endereco,
						dataNascimento, telefone1, telefone2, funcao, turno,
						permissao, senha, departamento, nomeSupervisor, foto);

				JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						"Funcionário cadastrado com sucesso!", "Confirmação",
						JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (SQLException e) {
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
