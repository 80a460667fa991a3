/*
 * Supplier form with name, address and tax-id fields. Update mode writes the three values into the
 * Fornecedor passed to the constructor and sends it to Fachada. Otherwise, Fachada registers a new
 * supplier. All three fields must be non-empty. A confirmation dialog appears only after a new
 * registration, and errors show the exception message.
 */
package gui.cadastro;

import basicas.Fornecedor;

import fachada.Fachada;

import gui.FramePrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class InternalCadastroFornecedor extends PanelCadastroFornecedor {
	
	private static final long serialVersionUID = 1L;
	private boolean isAtualizacao;
	/**
	 * The caller's own object; saving in update mode changes it in place before persisting.
	 */
	private Fornecedor curFornecedor;
	
	public InternalCadastroFornecedor() {
		this.adicionarEventosBotoes();
		this.isAtualizacao = false;
	}

	public InternalCadastroFornecedor(Fornecedor f) {
		this.adicionarEventosBotoes();
		this.getTf_fornecedor().setText(f.getNomeFornecedor());
		this.getTf_endereco().setText(f.getEnderecoFornecedor());
		this.getTf_cnpj().setText(f.getCnpj());
		this.isAtualizacao = true;
		curFornecedor = f;
	}

	private void adicionarEventosBotoes() {
		this.getBtInserir().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				salvarFornecedor();
				
			}
		});
		
	}
	
	/**
	 * Takes arguments in the order name, tax id, address, the same order used by the registration
	 * call below.
	 */
	private void alterarDadosFornecedor(String nome, String cnpj, String endereco) throws SQLException, ClassNotFoundException{
		curFornecedor.setNomeFornecedor(nome);
		curFornecedor.setCnpj(cnpj);
		curFornecedor.setEndereco(endereco);
	}

	private void salvarFornecedor(){
		String fornecedorNome = this.getTf_fornecedor().getText();
		String cnpj = this.getTf_cnpj().getText();
		String endereco = this.getTf_endereco().getText();
		
		if(!fornecedorNome.equals("") && !endereco.equals("") && !cnpj.equals("")){
			try {
				// In update mode no confirmation is shown; the window reacts only when an
				// exception occurs.
				if(this.isAtualizacao){
					this.alterarDadosFornecedor(fornecedorNome, cnpj, endereco);
					Fachada.getInstance().alterarDadosFornecedor(curFornecedor);
				}
				else{
					// Registers from the raw field texts; Fachada receives the name, then the tax
					// id, then the address.
					Fachada.getInstance().cadastraFornecedor(fornecedorNome, cnpj, endereco);
					JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
							"Fornecedor cadastrado com sucesso!", "Confirmação", JOptionPane.INFORMATION_MESSAGE);
				}
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
						e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);	
			}
		}else{
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
					"Dados inválidos. Preencha corretamente os campos.", "Erro", JOptionPane.ERROR_MESSAGE);	
		}
	}
}
