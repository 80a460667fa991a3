/*
 * Client form for both new and existing clients. One constructor leaves the fields empty. The
 * other fills them from a Cliente and switches to update mode. Both attach the same save listener.
 * salvarCliente reads every field and requires all of them to be non-empty. It then either sends a
 * rebuilt Cliente, keeping the stored id, to Fachada for update, or asks Fachada to register a new
 * client. It reports success or the exception message in a dialog.
 */
package gui.cadastro;

import basicas.Cliente;

import fachada.Fachada;

import gui.FramePrincipal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JOptionPane;

public class InternalCadastroCliente extends PanelCadastrarCliente {

	private static final long serialVersionUID = 1L;
	/**
	 * Chooses between update and insert when saving; idCliente is used only in the update branch.
	 */
	private boolean isAtualizacao;
	private int idCliente;

	public InternalCadastroCliente() {
		this.adicionarEventosBotoes();
		this.isAtualizacao = false;
	}

	public InternalCadastroCliente(Cliente c) {
		this.adicionarEventosBotoes();
		this.idCliente = c.getIdCliente();
		this.getTf_nome().setText(c.getNome());
		this.getTf_cpf().setText(c.getCpf());
		this.getTf_datanasc().setText(c.getDataNascimento());
		this.getTf_telefone1().setText(c.getTelefone(0));
		this.getTf_telefone2().setText(c.getTelefone(1));
		// "rua - numero - bairro", cujos nomes podem ter hífen; o gravado antes: "rua-numero-bairro"
		String endereco = c.getEnderecoCliente();
		// The split limit of 3 leaves any further separators inside the last part, and copyOf pads
		// with null when there are fewer parts. For example, "Rua A - 10 - Vila-Nova" gives "Rua
		// A", "10", "Vila-Nova", while "RuaA-10" gives "RuaA", "10", null.
		String[] partes = Arrays.copyOf(endereco.split(endereco.contains(" - ") ? " - " : "-", 3), 3);
		this.getTf_avrua().setText(partes[0]);
		this.getTf_numero().setText(partes[1]);
		this.getTf_bairro().setText(partes[2]);
		this.isAtualizacao = true;
	}

	private void adicionarEventosBotoes() {
		this.getBtInserir().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				salvarCliente();
			}
		});

	}

	private void salvarCliente() {
		// Coleta os dados
		String nome = this.getTf_nome().getText();
		String cpf = this.getTf_cpf().getText();
		String bairro = this.getTf_bairro().getText();
		String rua = this.getTf_avrua().getText();
		String numero = this.getTf_numero().getText();
		String telefone1 = this.getTf_telefone1().getText();
		String telefone2 = this.getTf_telefone2().getText();
		String dataNascimento = this.getTf_datanasc().getText();
		// Joined with " - ", the separator the loading constructor prefers, so a saved address
		// splits back into the same three fields as long as street and number contain no " - ".
		String endereco = rua + " - " + numero + " - " + bairro;
		// The moment of saving, formatted as day/month/four-digit year, is passed to Fachada right
		// after the birth date in both branches.
		Date data = new Date();
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");

		// Verifica a consistencia
		if (!nome.equals("") && !cpf.equals("") && !bairro.equals("")
				&& !bairro.equals("") && !rua.equals("") && !numero.equals("")
				&& !dataNascimento.equals("") && !telefone1.equals("")
				&& !telefone2.equals("")) {
			// Reached only when every field is non-empty; the check is an exact comparison with
			// "", so a field holding only spaces passes.
			try {
				// Update builds a new Cliente from the form with the id kept from loading, and the
				// date argument is set again to the save moment.
				if (this.isAtualizacao) {
					Fachada.getInstance().alterarDadosCliente(
							new Cliente(idCliente, nome, cpf, dataNascimento,
									formato.format(data), endereco, telefone1,
									telefone2));
					JOptionPane
							.showMessageDialog(FramePrincipal.getInstance(),
									"Cliente alterado com sucesso!",
									"Confirmação",
									JOptionPane.INFORMATION_MESSAGE);
				} else {
					Fachada.getInstance().cadastrarCliente(nome, cpf,
							dataNascimento, formato.format(data), endereco,
							telefone1, telefone2);
					JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
							"Cliente cadastrado com sucesso!", "Confirmação",
							JOptionPane.INFORMATION_MESSAGE);
				}
			} catch (Exception e) {
				// Any exception from Fachada is shown with its message and printed; the form keeps
				// its values, so the user can retry.
				JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
						e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}
		} else {
			JOptionPane.showMessageDialog(FramePrincipal.getInstance(),
					"Dados inválidos. Preencha corretamente os campos.",
					"Erro", JOptionPane.ERROR_MESSAGE);
		}

	}

}
