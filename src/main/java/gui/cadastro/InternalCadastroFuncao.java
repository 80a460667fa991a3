/*
 * Job function form with name and salary fields. The loading constructor shows the salary as text.
 * Saving parses it back to a double and either updates the held Funcao through Fachada or
 * registers a new one. Both fields must be non-empty, and parse or Fachada errors are shown in a
 * dialog.
 */
package gui.cadastro;

import basicas.Funcao;

import fachada.Fachada;

import gui.FramePrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class InternalCadastroFuncao extends PanelCadastroFuncao {

	private static final long serialVersionUID = 1L;
	private boolean isAtualizacao;
	private Funcao curFuncao;
	
	public InternalCadastroFuncao() {
		this.adicionarEventosBotoes();
		this.isAtualizacao = false;
	}

	public InternalCadastroFuncao(Funcao f) {
		this.adicionarEventosBotoes();
		this.getTf_novaFuncao().setText(f.getNome());
		// Double.toString gives, for example, "1500.0", which parseDouble reads back unchanged.
		this.getTf_Salario().setText(f.getSalario().toString());
		this.isAtualizacao = true;
		curFuncao = f;
		
	}

	private void adicionarEventosBotoes() {
		this.getBtInserir().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				salvarNovaFuncao();
			}
		});
		
	}
	
	private void alterarDadosFuncao(String nome, Double salario) throws SQLException, ClassNotFoundException{
		curFuncao.setNome(nome);
		curFuncao.setSalario(salario);
	}

	private void salvarNovaFuncao(){
		String novaFuncao = this.getTf_novaFuncao().getText();
		String salario = this.getTf_Salario().getText();
		
		if(!novaFuncao.equals("") && !salario.equals("")){
			try {
				if(this.isAtualizacao){
					// The argument is parsed before the call, so a value such as "1500,50" throws
					// NumberFormatException and leaves curFuncao untouched, while "1500.50" parses
					// to 1500.5.
					this.alterarDadosFuncao(novaFuncao, Double.parseDouble(salario));
					Fachada.getInstance().alterarDadosFuncao(curFuncao);
					JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
							"Função alterada com sucesso.", "Confirmação", JOptionPane.INFORMATION_MESSAGE);
				}
				else{
					// A salary that fails to parse throws before Fachada is called, and the
					// generic catch shows its message.
					Fachada.getInstance().cadastraFuncao(novaFuncao, Double.parseDouble(salario));
					JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
							"Função cadastrada com sucesso.", "Confirmação", JOptionPane.INFORMATION_MESSAGE);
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
