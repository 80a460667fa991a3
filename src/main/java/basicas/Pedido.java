/*
 * Order record whose fields are all set once in the constructor; client and employee appear only
 * as ids, and the total is stored rather than computed.
 */
package basicas;

public class Pedido {
	private int id;
	private String data;
	private double valorTotal;
	private int idCliente;
	private int idFuncionario;

	public Pedido(int id, String data, double valorTotal, int idCliente, int idFuncionario) {
		this.id = id;
		this.data = data;
		this.valorTotal = valorTotal;
		this.idCliente = idCliente;
		this.idFuncionario = idFuncionario;
	}

	public int getId() {
		return id;
	}

	public String getData() {
		return data;
	}

	public double getValorTotal() {
		return valorTotal;
	}

	public int getIdCliente() {
		return idCliente;
	}
}
