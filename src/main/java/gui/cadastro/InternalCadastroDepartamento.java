/*
 * Department form with a single name field. In update mode, the Departamento given to the
 * constructor is renamed in place and sent to Fachada. Otherwise, Fachada registers a new
 * department from the name. An empty name is rejected with an error dialog, and failures show the
 * exception message.
 */
package gui.cadastro;

import basicas.Departamento;

import fachada.Fachada;

import gui.FramePrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class InternalCadastroDepartamento extends PanelCadastrarDepartamento {
	private static final long serialVersionUID = 1L;
	private boolean isAtualizacao;
	/**
	 * Holds the same object the caller passed in, so a rename made here is visible through the
	 * caller's reference too.
	 */
	private Departamento curDepartamento;

	public InternalCadastroDepartamento() {
		this.adicionarEventosBotoes();
		this.isAtualizacao = false;
	}

	public InternalCadastroDepartamento(Departamento d) {
		this.adicionarEventosBotoes();
		this.getTf_novoDepartamento().setText(d.getNome());
		this.isAtualizacao = true;
		curDepartamento = d;
	}

	private void adicionarEventosBotoes() {
		this.getBtInserir().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				salvarDepartamento();

			}
		});

	}
	
	/**
	 * Only renames the held department; saving it is left to the Fachada call that follows.
	 */
	private void alterarDadosDepartamento(String nome) throws SQLException, ClassNotFoundException{
		curDepartamento.setNome(nome);
	}

	private void salvarDepartamento() {
		String nomeDep = this.getTf_novoDepartamento().getText();
		// Exact comparison with "", so a name of spaces is accepted.
		if(!nomeDep.equals("")) {
			try {
				if(this.isAtualizacao){
					// The rename happens before the Fachada call, so it stays on the object even
					// if that call throws.
					this.alterarDadosDepartamento(nomeDep);
					Fachada.getInstance().alterarDadosDepartamento(curDepartamento);
					JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
							"Departamento alterado com sucesso.", "Confirmação", JOptionPane.INFORMATION_MESSAGE);
				}
				else{
					Fachada.getInstance().cadastraDepartamento(nomeDep);
					JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
							"Departamento cadastrado com sucesso.", "Confirmação", JOptionPane.INFORMATION_MESSAGE);
				}
			} catch (Exception e) {
				// Shows only the message, without printing the stack trace.
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
						e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
		}else{
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(), 
					"Dados inválidos. Preencha corretamente os campos.", "Erro", JOptionPane.ERROR_MESSAGE);	
		}

	}

}
