/*
 * Records orders and queries them through its own RepositorioPedido. Unlike the other services,
 * each query that returns orders turns an empty result into an Exception with a message, so
 * callers get either a non-empty list or an error. Item lookup alone returns the repository's list
 * as is.
 */
package cadastro;

import basicas.ItemPedido;
import basicas.Pedido;

import java.sql.SQLException;
import java.util.List;

import repositorio.RepositorioPedido;

public class CadastroPedido {
	private RepositorioPedido rep;

	public CadastroPedido() {
		rep = new RepositorioPedido();
	}
		
	/**
	 * Passes the date, client id, employee id and items to the repository without validation.
	 */
	public void adicionar(String data, int id_cliente, int id_funcionario, List<ItemPedido> itens) throws SQLException, ClassNotFoundException{
		rep.cadastrar(data, id_cliente, id_funcionario, itens);
	}
	
	/**
	 * A missing id is reported by throwing a plain Exception rather than by returning an empty
	 * list.
	 */
	public List<Pedido> consultar(int idPedido) throws Exception{
		List<Pedido> retorno = rep.consultaId(idPedido);
		if(retorno.size() > 0)
			return retorno;
		else 
			throw new Exception("Pedido Inexistente!");
	}
	
	public List<Pedido> consultarData(String data) throws Exception{
		List<Pedido> retorno = rep.consultaData(data);
		if(retorno.size() > 0)
			return retorno;
		else 
			throw new Exception("Pedidos Inexistentes Nesta Data!");
	}
	
	public List<Pedido> consultarIdCliente(int idCliente) throws Exception{
		List<Pedido> retorno = rep.consultaIdCliente(idCliente);
		if(retorno.size() > 0)
			return retorno;
		else 
			throw new Exception("Pedidos Inexistentes Para Este Cliente!");
	}
	
	/**
	 * Matches by client name; no match throws the same message as the client-id query.
	 */
	public List<Pedido> consultarNomeCliente(String cliente) throws Exception{
		List<Pedido> retorno = rep.consultaNomeCliente(cliente);
		if(retorno.size() > 0)
			return retorno;
		else 
			throw new Exception("Pedidos Inexistentes Para Este Cliente!");
	}

	/**
	 * No emptiness check here: an order without items yields an empty list, not an exception.
	 */
	public List<ItemPedido> getItensPedido(int id_pedido) throws ClassNotFoundException, SQLException {
		return rep.getItens(id_pedido);
	}
}
