/*
 * Builds the employee lookup screen, with a combo for list-all, id, name or CPF. The search button
 * fetches a list from Fachada and fills an eleven-column read-only table. That table flattens each
 * employee's Funcao, Departamento and supervisor into plain display values. The alter button does
 * not rebuild the employee from the cells; it reads the id from the single selected row, fetches
 * the full record again through Fachada, and opens it in InternalCadastroFuncionario before
 * closing this window.
 */
package gui.consultas;

import basicas.Funcao;
import basicas.Funcionario;

import fachada.Fachada;

import gui.FramePrincipal;
import gui.cadastro.InternalCadastroFuncionario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class InternalConsultaFuncionario extends InternalConsulta {

	private static final long	serialVersionUID	= 1L;
	private JTable				tb_resultados;

	public InternalConsultaFuncionario() {
		super("Consulta Funcionario");

		// Inicializa a tabela
		JComboBox cb_busca = getCb_busca();
		// The item order sets the indices handled in acaoPesquisar: 0 lists all, 1 searches by id,
		// 2 by name and 3 by CPF.
		cb_busca.addItem("Listar todos");
		cb_busca.addItem("Id Funcionario");
		cb_busca.addItem("Nome");
		cb_busca.addItem("CPF");

		tb_resultados = getTb_resultados();
		DefaultTableModel modelo = new DefaultTableModel(
				new Object[][] {},
				new String[] {
						"Id Funcionario", "Nome", "CPF", "Data Nascimento", "Telefone 1", "Telefone 2", "Funcao", "Turno", "Salário", "Departamento", "Supervisor"
				}) {
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		};
		tb_resultados.setModel(modelo);

		// Widths are set by position 0 to 10, matching the eleven column names above, so adding or
		// removing a column means changing both lists.
		tb_resultados.getColumnModel().getColumn(0).setPreferredWidth(60);
		tb_resultados.getColumnModel().getColumn(1).setPreferredWidth(200);
		tb_resultados.getColumnModel().getColumn(2).setPreferredWidth(80);
		tb_resultados.getColumnModel().getColumn(3).setPreferredWidth(180);
		tb_resultados.getColumnModel().getColumn(4).setPreferredWidth(180);
		tb_resultados.getColumnModel().getColumn(5).setPreferredWidth(180);
		tb_resultados.getColumnModel().getColumn(6).setPreferredWidth(80);
		tb_resultados.getColumnModel().getColumn(7).setPreferredWidth(180);
		tb_resultados.getColumnModel().getColumn(8).setPreferredWidth(180);
		tb_resultados.getColumnModel().getColumn(9).setPreferredWidth(180);
		tb_resultados.getColumnModel().getColumn(10).setPreferredWidth(180);

		adicionarEventosBotoes();
	}

	private void adicionarEventosBotoes() {
		this.getBtPesquisar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				acaoPesquisar();
			}
		});

		this.getBtAlterar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				acaoAlterar();
			}
		});
	}

	private void acaoAlterar() {
		JTable tabela = getTb_resultados();

		// Pegar a linha selecionada na tabela
		int[] l = tabela.getSelectedRows();

		// Only a selection of exactly one row opens the edit window; zero or several rows show the
		// information message.
		if (l.length > 0 && l.length < 2) {
			InternalCadastroFuncionario jan = new InternalCadastroFuncionario(getFuncionarioSelecionado(l[0]));

			FramePrincipal.getInstanceDesktop().add(jan);
			jan.setVisible(true);

			this.doDefaultCloseAction();
		}
		else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Selecione um Funcionário para ser alterado.", "Informação",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

	private Funcionario getFuncionarioSelecionado(int linha) {
		DefaultTableModel modelo = getModeloTabela();

		// Column 0 holds the id as a String, because adicionarFuncionarioTabela writes getId() +
		// "". It is parsed back here, so "12" becomes 12 for the lookup.
		int id = Integer.parseInt((String) modelo.getValueAt(linha, 0));
		List<Funcionario> resultado = null;
		try {
			resultado = Fachada.getInstance().consultaFuncionarioId(id);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The first entry of the id lookup is taken as the selected employee.
		return resultado.get(0);
	}

	private void acaoPesquisar() {
		List<Funcionario> consulta = null;
		String campoConsulta = this.getTfCampoConsulta().getText();
		int index = getCb_busca().getSelectedIndex();

		try {
			// Listing all ignores the text field, so the empty-field check below only applies to
			// indices 1 to 3.
			if (index == 0) {
				consulta = Fachada.getInstance().listarFuncionarios();
			} else {
				// Confere se campo está vazio.
				if (campoConsulta.equals(""))
					throw new Exception("Informe o campo de consulta.");

				switch (index) {
					case 1:
						// A non-integer entry throws NumberFormatException, which is caught below
						// and reported with the id-specific message.
						int id = Integer.parseInt(this.getTfCampoConsulta().getText());
						consulta = Fachada.getInstance().consultaFuncionarioId(id);
						break;

					case 2:
						consulta = Fachada.getInstance().consultaFuncionarioNome(this.getTfCampoConsulta().getText());
						break;

					case 3:
						consulta = Fachada.getInstance().consultaFuncionarioCPF(this.getTfCampoConsulta().getText());
						break;
					default:
						break;
				}
			}

			adicionarFuncionarioTabela(consulta);

		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Para busca por id indique um valor inteiro.", "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void adicionarFuncionarioTabela(List<Funcionario> consulta) {
		DefaultTableModel dtm = this.getModeloTabela();

		// Apaga todas as linhas
		for (int i = dtm.getRowCount() - 1; i >= 0; i--) {
			dtm.removeRow(i);
		}

		// Adiciona nova lista de funcionários
		if (consulta.size() > 0) {
			for (int i = 0; i < consulta.size(); i++) {
				Funcionario funcionario = consulta.get(i);

				Funcao funcao = funcionario.getFuncao();
				// An employee without a Funcao shows an empty function name and a salary of 0.0,
				// displayed as "0.0".
				String nomeFuncao = "";
				double salarioFuncao = 0.0;
				if (funcao != null) {
					nomeFuncao = funcao.getNome();
					salarioFuncao = funcao.getSalario();
				}

				Funcionario supervisor = funcionario.getSupervisor();
				// An employee without a supervisor shows "Não Possui" in the last column.
				String nomeSupervisor = "Não Possui";
				if (supervisor != null) {
					nomeSupervisor = supervisor.getNome();
				}

				// The id and salary are concatenated with "" so they are stored as Strings;
				// getFuncionarioSelecionado depends on the id column holding a String.
				dtm.addRow(new Object[] {
						funcionario.getId() + "",
						funcionario.getNome(),
						funcionario.getCpf(),
						funcionario.getDataNascimento(),
						funcionario.getTelefone(0),
						funcionario.getTelefone(1),
						nomeFuncao,
						funcionario.getTurno(),
						salarioFuncao + "",
						funcionario.getDepartamento().getNome(),
						nomeSupervisor,
				});

			}
		} else {
			// When nothing is found, the table is left empty and only this message appears.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "A pesquisa não obteve resposta.", "Informação", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
