/*
 * Holds one purchased line of a supply: which product, at what purchase value and how many units,
 * plus the id of the supply it belongs to and an optional product name. It has no logic beyond
 * getters and setters, so any validation of values happens elsewhere.
 */
package basicas;

public class ItemFornecimento {
	private int id_fornecimento;
	private int id_produto;
	private String nomeProduto;
	private double valor_compra;
	private int unidades;
		
	/**
	 * Leaves nomeProduto null and id_fornecimento at 0 until a setter assigns them.
	 */
	public ItemFornecimento(int id_produto, double valor_compra, int unidades) {		
		this.id_produto = id_produto;
		this.valor_compra = valor_compra;
		this.unidades = unidades;
	}

	/**
	 * Takes the name as second argument and the value last, the reverse of the other constructor's
	 * order for value and units.
	 */
	public ItemFornecimento(int id_produto, String produto, int unidades, double valor_compra) {
		this.id_produto = id_produto;
		this.valor_compra = valor_compra;
		this.unidades = unidades;
		this.nomeProduto = produto;
	}

	public int getId_fornecimento() {
		return id_fornecimento;
	}

	public void setId_fornecimento(int id_fornecimento) {
		this.id_fornecimento = id_fornecimento;
	}

	public int getId_produto() {
		return id_produto;
	}

	public void setId_produto(int id_produto) {
		this.id_produto = id_produto;
	}

	public double getValor_compra() {
		return valor_compra;
	}

	public void setValor_compra(double valor_compra) {
		this.valor_compra = valor_compra;
	}

	public int getUnidades() {
		return unidades;
	}

	public void setUnidades(int unidades) {
		this.unidades = unidades;
	}

	public String getNomeProduto() {
		return nomeProduto;
	}

	public void setNomeProduto(String nomeProduto) {
		this.nomeProduto = nomeProduto;
	}
	
	
}
