/*
 * Captures one sold line of an order: the product, the units sold and the unit sale value, all
 * fixed at construction since there are no setters.
 */
package basicas;

public class ItemPedido{
	private double valorVenda;
	private int unidades;
	private Produto produto;

	/**
	 * Copies the product's current price, so produto must not be null.
	 */
	public ItemPedido(int unidades, Produto produto) {
		this.valorVenda = produto.getPreco();
		this.unidades = unidades;
		this.produto = produto;
	}
	
	public ItemPedido(int unidades, Produto produto, double valorVenda) {
		this.valorVenda = valorVenda;
		this.unidades = unidades;
		this.produto = produto;
	}
	

	public double getValorVenda() {
		return valorVenda;
	}


	public int getUnidades() {
		return unidades;
	}

	public Produto getProduto() {
		return produto;
	}
}
