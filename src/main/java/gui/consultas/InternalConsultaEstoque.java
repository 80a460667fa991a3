/*
 * Adapts the search window to stock locations: the first combo choice lists every Estoque, and the
 * others search by id or by category, with results in a three-column read-only table of id,
 * category and local. Search always clears the table before adding the returned rows. For a single
 * selected row, the alter button rebuilds an Estoque from its cells, shows it in
 * InternalCadastroEstoque on the main desktop and closes this window.
 */
package gui.consultas;

import basicas.Estoque;

import fachada.Fachada;

import gui.FramePrincipal;
import gui.cadastro.InternalCadastroEstoque;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class InternalConsultaEstoque extends InternalConsulta {

	
	private static final long serialVersionUID = 1L;
	
	public InternalConsultaEstoque(){
		super("Consulta Estoque");
		inicializar();
		adicionarEventosBotoes();
	}
	
	private void inicializar(){
		//aba Pesquisa
		JComboBox cb_busca = getCb_busca();
		// Index 0 lists everything, 1 searches by id and 2 by category, matching the branches in
		// acaoPesquisar.
		cb_busca.addItem("(Mostrar Todos)");
		cb_busca.addItem("Id Estoque");
		cb_busca.addItem("Categoria");
		//aba Resultados
		JTable tb_resultados = getTb_resultados();
		DefaultTableModel modelo = new DefaultTableModel(new Object[][]{},
				new String[]{"Id Estoque","Categoria","Local"}){
			//bloqueia a edição das células
			public boolean isCellEditable(int rowIndex, int mColIndex) {
	               // Blocking edits keeps the cells typed as addRow stored them, which the casts
	               // in getEstoqueSelecionado depend on.
	               return false;
	        }
		};
		tb_resultados.setModel(modelo);
		tb_resultados.getColumnModel().getColumn(0).setPreferredWidth(90);
		tb_resultados.getColumnModel().getColumn(1).setPreferredWidth(200);
		tb_resultados.getColumnModel().getColumn(2).setPreferredWidth(200);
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
		List<Estoque> consulta = null;
		String campoConsulta = getTfCampoConsulta().getText();
		int index = getCb_busca().getSelectedIndex();
		try {
			// Listing all skips the text field entirely, so an empty field is rejected only for id
			// or category searches.
			if (index == 0) {
				consulta = Fachada.getInstance().listarEstoques();
			} else {
				if (campoConsulta.equals(""))
					throw new Exception("Informe o campo de consulta.");
				if (index == 1) {
					// For example "abc" throws NumberFormatException here, reported by the
					// dedicated handler below.
					int id = Integer.parseInt(getTfCampoConsulta().getText());
					consulta = Fachada.getInstance().consultaEstoqueId(id);
				} 
				else if (index == 2) {
					consulta = Fachada.getInstance().consultaEstoqueCategoria(getTfCampoConsulta().getText());
				}
			}
			adicionarEstoquesTabela(consulta);
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),"Para busca por id indique um valor inteiro.","Erro",JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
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
		// Exactly one row must be selected; zero or several rows show the information message.
		if(l.length > 0 && l.length < 2){
			// Writes the view index of the chosen row to standard output before the edit window
			// opens.
			System.out.println("linha selecionada:" + l[0]);
			InternalCadastroEstoque jan = new InternalCadastroEstoque(getEstoqueSelecionado(l[0])); 
			FramePrincipal.getInstanceDesktop().add(jan);
			jan.setVisible(true);
			// Closes this search window only after the edit window has been added and shown.
			this.doDefaultCloseAction();
		}
		else
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), "Selecione um estoque para ser alterado.","Informação", JOptionPane.INFORMATION_MESSAGE);
	}
	
	private Estoque getEstoqueSelecionado(int linha){
		DefaultTableModel modelo = getModeloTabela();
		// Unboxing cast, so the cell must hold an Integer; category and local are cast to String
		// and may be null.
		int id = (int) modelo.getValueAt(linha, 0);
		String categoria = (String) modelo.getValueAt(linha, 1);
		String local = (String) modelo.getValueAt(linha, 2);
		return new Estoque(id, categoria, local);
	}
	
	private void adicionarEstoquesTabela(List<Estoque> consulta){
		// Rows are cleared from the highest index down, then refilled from the list in its order.
		DefaultTableModel dtm = getModeloTabela();

		//remove todas as linhas
		for (int i = dtm.getRowCount()-1; i >= 0; i--) 
			dtm.removeRow(i);
		
		if (consulta.size() > 0) {
			for (int i = 0; i < consulta.size(); i++) {
				Estoque estoque = consulta.get(i);
				dtm.addRow(new Object[]{estoque.getId(),
					estoque.getCategoria(),
					estoque.getLocal()});
			}
		} 
		else {
			// When the list is empty the table stays cleared and the user gets this notice.
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),"A pesquisa não obteve resposta.","Informação",JOptionPane.INFORMATION_MESSAGE);
		}
	}

}
