/*
 * Supplier record with an id set only by the constructor, and a name, CNPJ and address that can
 * each be replaced through setters.
 */
package basicas;

public class Fornecedor {
	private int idFornecedor;
	private String nome;
	private String cnpj;
	private String endereco;

	public Fornecedor(int idFornecedor, String nome, String cnpj, String endereco) {
		this.idFornecedor = idFornecedor;
		this.nome = nome;
		this.cnpj = cnpj;
		this.endereco = endereco;
	}

	public int getIdFornecedor() {
		return idFornecedor;
	}

	public String getNomeFornecedor() {
		return nome;
	}

	public void setNomeFornecedor(String nome) {
		this.nome = nome;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getEnderecoFornecedor() {
		return endereco;
	}

	/**
	 * Changes the value that getEnderecoFornecedor returns.
	 */
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
}
