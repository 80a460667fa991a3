/*
 * Adapts the search window to clients: it searches by id, name or CPF, shows results in an
 * eight-column read-only table, and opens the client edit window for one selected row. The search
 * button runs acaoPesquisar, which asks the Fachada singleton for a list and hands it to
 * adicionarClientesTabela to replace the table rows. The alter button runs acaoAlterar, which
 * rebuilds a Cliente from the selected row's cells, adds an InternalCadastroCliente to the main
 * desktop and closes this window.
 */
package gui.consultas;

import basicas.Cliente;

import fachada.Fachada;

import gui.FramePrincipal;
import gui.cadastro.InternalCadastroCliente;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class InternalConsultaCliente extends InternalConsulta {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the same table instance the base getter returns, cached by inicializar.
	 */
	private JTable tb_resultados;
	
	public InternalConsultaCliente(){
		super("Consulta Cliente");
		adicionarEventosBotoes();
		inicializar();
	}
	
	private void inicializar(){
		//aba Pesquisa
		JComboBox cb_busca = getCb_busca();
		// Item order fixes the indexes acaoPesquisar tests: 0 is id, 1 is name, 2 is CPF.
		cb_busca.addItem("Id Cliente");
		cb_busca.addItem("Nome");
		cb_busca.addItem("CPF");
		//aba Resultados
		tb_resultados = getTb_resultados();
		DefaultTableModel modelo = new DefaultTableModel(new Object[][]{},
				new String[]{"Id Cliente","Nome","CPF","Data Nascimento","Data Cadastro","Endereço","Telefone1","Telefone2"}){
			//bloqueia a edição das células
			public boolean isCellEditable(int rowIndex, int mColIndex) {
	               // Returning false for every cell keeps rows read-only, so getClienteSelecionado
	               // reads back exactly what addRow stored.
	               return false;
	        }
		};
		tb_resultados.setModel(modelo);
		// The widths below add up to 1070 pixels, which with auto resize off is wider than the
		// scroll pane and makes it scroll sideways; indexes follow the header array above.
		tb_resultados.getColumnModel().getColumn(0).setPreferredWidth(90);
		tb_resultados.getColumnModel().getColumn(1).setPreferredWidth(220);
		tb_resultados.getColumnModel().getColumn(2).setPreferredWidth(100);
		tb_resultados.getColumnModel().getColumn(3).setPreferredWidth(110);
		tb_resultados.getColumnModel().getColumn(4).setPreferredWidth(110);
		tb_resultados.getColumnModel().getColumn(5).setPreferredWidth(220);
		tb_resultados.getColumnModel().getColumn(6).setPreferredWidth(110);
		tb_resultados.getColumnModel().getColumn(7).setPreferredWidth(110);
	}
	
	private void adicionarEventosBotoes(){
		//aba Opção
		getBtAlterar().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				acaoAlterar();
			}
		});
		//aba Pesquisa
		getBtPesquisar().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				acaoPesquisar();
			}
		});
	}
	
	private void acaoPesquisar(){
		List<Cliente> consulta = null;
		String campoConsulta = getTfCampoConsulta().getText();
		int index = getCb_busca().getSelectedIndex();
		try {
			// Checked before the index branches, so an id search with empty text gets this message
			// instead of the integer error.
			if (campoConsulta.equals("")) {
				throw new Exception("Informe o campo de consulta.");
			}
			if (index == 0) {
				// Text that is not an integer, such as "12a", throws NumberFormatException, which
				// is handled by its own catch below.
				int id = Integer.parseInt(getTfCampoConsulta().getText());
				consulta = Fachada.getInstance().consultaClienteId(id);
			} 
			else if (index == 1) {
				consulta = Fachada.getInstance().consultaClienteNome(getTfCampoConsulta().getText());
			} 
			else if (index == 2) {
				consulta = Fachada.getInstance().consultaClienteCpf(getTfCampoConsulta().getText());
			}
			adicionarClientesTabela(consulta);
		} catch (NumberFormatException e) {
			// This handler has to come before the general one, because NumberFormatException is an
			// Exception and the reverse order would not compile.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),"Para busca por id indique um valor inteiro.","Erro",JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		} catch (Exception e) {
			// Shows the exception's own message; the empty-field check above and failures from the
			// Fachada calls or the table fill reach the user this way.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),e.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	private void acaoAlterar(){
		/*
		 * obter linha da tabela
		 * criar janela de alteração
		 * passar dados
		 * fechar janela de consulta
		 * adicionar alteracao no frameprincipal
		 */
		JTable tabela = getTb_resultados();
		int [] l = tabela.getSelectedRows();
		// True only when exactly one row is selected; no selection or several rows fall through to
		// the information message.
		if(l.length > 0 && l.length < 2){
			InternalCadastroCliente jan = new InternalCadastroCliente(getClienteSelecionado(l[0])); 
			FramePrincipal.getInstanceDesktop().add(jan);
			jan.setVisible(true);
			// The window closes only after the edit window has been added to the desktop and
			// shown.
			this.doDefaultCloseAction();
		}
		else
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Selecione um cliente para ser alterado.","Informação", JOptionPane.INFORMATION_MESSAGE);
	}
	
	private Cliente getClienteSelecionado(int linha){
		DefaultTableModel modelo = getModeloTabela();
		// The cast unboxes the cell, so it needs the cell to hold an Integer; the other cells are
		// turned into text with toString.
		int id = (int) modelo.getValueAt(linha, 0);
		String nome = modelo.getValueAt(linha, 1).toString();
		String cpf = modelo.getValueAt(linha, 2).toString();
		String dataNascimento = modelo.getValueAt(linha, 3).toString();
		// This cell holds the DD/MM/YYYY text built in adicionarClientesTabela, so the rebuilt
		// Cliente carries that form rather than the value the Fachada returned.
		String dataCadastro = modelo.getValueAt(linha, 4).toString();
		String endereco = modelo.getValueAt(linha, 5).toString();
		String telefone1 = modelo.getValueAt(linha, 6).toString();
		String telefone2 = modelo.getValueAt(linha, 7).toString();
		return new Cliente(id, nome, cpf, dataNascimento, dataCadastro, endereco, telefone1, telefone2);
	}
	
	private void adicionarClientesTabela(List<Cliente> consulta){
		// The loop below removes rows from the last index down, so each removal leaves the lower
		// indexes it still has to visit unchanged.
		DefaultTableModel dtm = getModeloTabela();

		//remove todas as linhas
		for (int i = dtm.getRowCount()-1; i >= 0; i--) 
			dtm.removeRow(i);
		
		if (consulta.size() > 0) {
			for (int i = 0; i < consulta.size(); i++) {
				Cliente cliente = consulta.get(i);
				// Rearranges a YYYY-MM-DD prefix into DD/MM/YYYY: characters 8-9 give the day, 5-6
				// the month and 0-3 the year. A string shorter than ten characters throws
				// StringIndexOutOfBoundsException, which reaches acaoPesquisar's general catch.
				String dataCadastro = cliente.getDataCadastro().substring(8, 10) + "/" + cliente.getDataCadastro().substring(5, 7) + "/" + cliente.getDataCadastro().substring(0, 4);
				dtm.addRow(new Object[]{cliente.getIdCliente(),
						cliente.getNomeCliente(),
						cliente.getCpfCliente(),
						cliente.getDataNascimento(),
						dataCadastro,
						cliente.getEnderecoCliente(),
						cliente.getTelefone(0),
						cliente.getTelefone(1)});
			}
		} 
		else {
			// An empty result leaves the table cleared and shows this notice instead.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),"A pesquisa não obteve resposta.","Informação",JOptionPane.INFORMATION_MESSAGE);
		}
	}

}
