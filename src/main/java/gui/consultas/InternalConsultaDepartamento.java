/*
 * Adapts the search window to departments: the first combo choice lists all departments, and the
 * others search by id or by name, with results in a two-column read-only table. The search button
 * replaces the table rows with the returned list. For a single selected row, the alter button
 * rebuilds a Departamento from its cells and opens it in InternalCadastroDepartamento on the main
 * desktop, then closes this window.
 */
package gui.consultas;

import basicas.Departamento;

import fachada.Fachada;

import gui.FramePrincipal;
import gui.cadastro.InternalCadastroDepartamento;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class InternalConsultaDepartamento extends InternalConsulta {

	private static final long serialVersionUID = 1L;
	private JTable tb_resultados;
	
	public InternalConsultaDepartamento(){
		super("Consulta Departamento");
		inicializar();
		adicionarEventosBotoes();
	}
	
	private void inicializar(){
		//aba Pesquisa
		JComboBox cb_busca = getCb_busca();
		// Position matters: index 0 lists everything, 1 searches by id, 2 by name, and
		// acaoPesquisar branches on these indexes.
		cb_busca.addItem("(Mostrar Todos)");
		cb_busca.addItem("Id Deparmento");
		cb_busca.addItem("Nome");
		//aba Resultados
		tb_resultados = getTb_resultados();
		DefaultTableModel modelo = new DefaultTableModel(new Object[][]{},
				new String[]{"Id","Nome"}){
			//bloqueia a edição das células
			public boolean isCellEditable(int rowIndex, int mColIndex) {
	               // Read-only cells guarantee that getDepartamentoSelecionado reads the values
	               // addRow stored.
	               return false;
	        }
		};
		tb_resultados.setModel(modelo);
		tb_resultados.getColumnModel().getColumn(0).setPreferredWidth(60);
		tb_resultados.getColumnModel().getColumn(1).setPreferredWidth(200);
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
		List<Departamento> consulta = null;
		String campoConsulta = getTfCampoConsulta().getText();
		int index = getCb_busca().getSelectedIndex();
		try {
			// Listing all ignores the text field, so the empty-field check applies only to the id
			// and name choices.
			if (index == 0) {
				consulta = Fachada.getInstance().listarDepartamentos();
			} else {
				if (campoConsulta.equals(""))
					throw new Exception("Informe o campo de consulta.");
				if (index == 1) {
					// Non-integer text throws NumberFormatException, which must be caught ahead of
					// the general Exception handler.
					int id = Integer.parseInt(getTfCampoConsulta().getText());
					consulta = Fachada.getInstance().consultaDepartamentoId(id);
				} 
				else if (index == 2) {
					consulta = Fachada.getInstance().consultaDepartamentoNome(getTfCampoConsulta().getText());
				}
			}
			adicionarDepartamentosTabela(consulta);
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),"Para busca por id indique um valor inteiro.","Erro",JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			// Shows the exception's message, which covers the empty-field check and any failure
			// from the Fachada calls.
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
		// Only exactly one selected row opens the edit window.
		if(l.length > 0 && l.length < 2){
			InternalCadastroDepartamento jan = new InternalCadastroDepartamento(getDepartamentoSelecionado(l[0])); 
			FramePrincipal.getInstanceDesktop().add(jan);
			jan.setVisible(true);
			// Runs after the edit window is on the desktop and visible.
			this.doDefaultCloseAction();
		}
		else
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Selecione um departamento para ser alterado.","Informação", JOptionPane.INFORMATION_MESSAGE);
	}
	
	private Departamento getDepartamentoSelecionado(int linha){
		DefaultTableModel modelo = getModeloTabela();
		int id = (int) modelo.getValueAt(linha, 0);
		// A direct cast instead of toString, so the cell must hold a String; a null name is passed
		// through as null.
		String nome = (String) modelo.getValueAt(linha, 1);
		return new Departamento(id, nome);
	}
	
	private void adicionarDepartamentosTabela(List<Departamento> consulta){
		// Old rows are removed from the last index down before the new list is added.
		DefaultTableModel dtm = getModeloTabela();

		//remove todas as linhas
		for (int i = dtm.getRowCount()-1; i >= 0; i--) 
			dtm.removeRow(i);
		
		if (consulta.size() > 0) {
			for (int i = 0; i < consulta.size(); i++) {
				Departamento departamento = consulta.get(i);
				dtm.addRow(new Object[]{departamento.getId(),
						departamento.getNome()});
			}
		} 
		else {
			// An empty list leaves the table empty and shows this notice.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),"A pesquisa não obteve resposta.","Informação",JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
