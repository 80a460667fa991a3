/*
 * Product with an id fixed at construction and a type, price, description and name that each have
 * a setter.
 */
package basicas;

public class Produto {
	private int id;
	private String tipo;
	private double preco;
	private String descricao;
	private String nome;

	public Produto(int id, String tipo, double preco, String descricao, String nome) {
		this.id = id;
		this.tipo = tipo;
		this.preco = preco;
		this.descricao = descricao;
		this.nome = nome;
	}

	public int getId() {
		return id;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * Returns the primitive price boxed as a Double, so callers never receive null.
	 */
	public Double getPreco() {
		return preco;
	}

	public void setPreco(double preco) {
		this.preco = preco;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
