/*
 * Stock form with category and location fields. Update mode sets both values on the Estoque passed
 * to the constructor and sends it to Fachada. Otherwise, Fachada registers a new stock from the
 * two strings. Both fields must be non-empty, and a single success message covers both branches.
 */
package gui.cadastro;

import basicas.Estoque;

import fachada.Fachada;

import gui.FramePrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class InternalCadastroEstoque extends PanelCadastroEstoque {
	private static final long serialVersionUID = 1L;
	private boolean isAtualizacao;
	/**
	 * The caller's own Estoque object; saving changes its category and location in place.
	 */
	private Estoque curEstoque;

	public InternalCadastroEstoque() {
		this.adicionarEventosBotoes();
		this.isAtualizacao = false;
	}
	
	public InternalCadastroEstoque(Estoque e){
		this.adicionarEventosBotoes();
		this.getTf_categoria().setText(e.getCategoria());
		this.getTf_Local().setText(e.getLocal());
		this.isAtualizacao = true;
		curEstoque = e;
	}
	
	private void adicionarEventosBotoes(){
		this.getBtInserir().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				salvarEstoque();
			}
		});
	}
	
	/**
	 * Only updates the held object; Fachada persists it afterwards.
	 */
	private void alterarDadosEstoque(String categoria, String local) throws SQLException, ClassNotFoundException{
		curEstoque.setCategoria(categoria);
		curEstoque.setLocal(local);
	}
	
	private void salvarEstoque(){
		String categoria = this.getTf_categoria().getText();
		String local = this.getTf_Local().getText();
		
		// Both fields must differ from ""; blank-looking values made of spaces still pass.
		if(!categoria.equals("") && !local.equals("")){
			try {
				if(this.isAtualizacao){
					this.alterarDadosEstoque(categoria, local);
					Fachada.getInstance().alterarDadosEstoque(curEstoque);
				}
				else{
					Fachada.getInstance().cadastraEstoque(categoria, local);
				}
				// Shown only if neither branch threw, whether the stock was updated or inserted.
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
						"Estoque salvo com sucesso", "Informação", JOptionPane.INFORMATION_MESSAGE);
				
			} catch (Exception e) {
				// Prints the trace first, then shows the message to the user.
				e.printStackTrace();
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
						e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
		}else{
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
					"Dados inválidos. Preencha corretamente os campos.", "Erro", JOptionPane.ERROR_MESSAGE);	
		}
	}

}
