/*
 * Customer record built on Pessoa: the constructor passes id, name, CPF, birth date and phones up
 * to Pessoa and keeps the id, registration date and address itself.
 */
package basicas;

public class Cliente extends Pessoa {
	private int idCliente;
	private String dataCadastro;
	private String endereco;

	public Cliente(int idCliente, String nome, String cpf, String dataNascimento, String dataCadastro,
			String endereco, String telefone1, String telefone2) {
		super(idCliente, nome, cpf, dataNascimento, telefone1, telefone2);
		this.idCliente = idCliente;
		this.dataCadastro = dataCadastro;
		this.endereco = endereco;
	}

	public int getIdCliente() {
		return idCliente;
	}

	/**
	 * Reads the name stored in Pessoa; no separate copy is kept here.
	 */
	public String getNomeCliente() {
		return getNome();
	}

	public String getCpfCliente() {
		return getCpf();
	}

	public String getDataCadastro() {
		return dataCadastro;
	}

	public String getEnderecoCliente() {
		return endereco;
	}
}
