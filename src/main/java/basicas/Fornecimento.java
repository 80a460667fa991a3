/*
 * Supply delivery that holds the item list passed in, a date and its Fornecedor, and totals the
 * items on request.
 */
package basicas;

import java.util.List;

public class Fornecimento {
	private int id;
	private List<ItemFornecimento> itens;
	private String data;
	private Fornecedor fornecedor;

	public Fornecimento(int id, List<ItemFornecimento> itens, String data, Fornecedor fornecedor) {
		this.id = id;
		this.itens = itens;
		this.data = data;
		this.fornecedor = fornecedor;
	}

	public int getId() {
		return id;
	}

	public List<ItemFornecimento> getItens() {
		return itens;
	}

	public String getData() {
		return data;
	}

	public Fornecedor getFornecedor() {
		return fornecedor;
	}

	/**
	 * Sums purchase price times units over all items on every call; 2.5 × 4 plus 10 × 1 gives
	 * 20.0, and an empty list gives 0.
	 */
	public double getValorTotal() {
		double retorno = 0;
		for (ItemFornecimento item : itens)
			retorno += item.getValor_compra() * item.getUnidades();
		return retorno;
	}
}
