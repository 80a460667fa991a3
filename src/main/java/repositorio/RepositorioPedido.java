/*
 * Stores and reads orders over JDBC with the same Fachada pattern: each method takes the
 * connection, runs one statement and calls fecharConexao. cadastrar writes an order and its items
 * in a single statement whose text Consultas builds for the item count. The lookups map each row
 * to a Pedido with its date as text and the client and employee ids, and getItens maps rows to
 * ItemPedido with a nested Produto.
 */
package repositorio;

import basicas.ItemPedido;
import basicas.Pedido;
import basicas.Produto;

import fachada.Fachada;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.Consultas;

public class RepositorioPedido {

	public void cadastrar(String data, int idCliente, int idFuncionario, List<ItemPedido> itens) throws SQLException, ClassNotFoundException {
		Connection con = Fachada.getInstance().getConexao();
		PreparedStatement stm = con.prepareStatement(Consultas.cadastrarPedidoTeste(itens.size()));
		stm.setString(1,data);
		// The total is computed here by getValorTotal, not read from the database.
		stm.setDouble(2,getValorTotal(itens));
		stm.setInt(3,idCliente);
		stm.setInt(4,idFuncionario);
		// cada item leva três parâmetros: preço, unidades e id do produto
		int inter = 5;
		// With two items, parameters 5 to 7 hold the first item and 8 to 10 the second, so the
		// count given to cadastrarPedidoTeste must equal the number of items bound here.
		for(int i = 0; itens.size() > i;i++) {
			// The bound price is the product's getPreco, while the total sums getValorVenda times
			// units.
			stm.setDouble(inter++,itens.get(i).getProduto().getPreco() );
			stm.setDouble(inter++, itens.get(i).getUnidades());
			stm.setInt(inter++, itens.get(i).getProduto().getId());
		}
		stm.executeUpdate();
		Fachada.getInstance().fecharConexao();
	}
	/**
	 * Sums sale value times units: items of 2 x 10.0 and 1 x 5.5 give 25.5, and an empty list
	 * gives 0.
	 */
	private double getValorTotal(List<ItemPedido> itens) {
		double retorno = 0;
		Iterator<ItemPedido> i = itens.iterator();
		while(i.hasNext()) {
			ItemPedido item = i.next();
			retorno += item.getValorVenda() * item.getUnidades();
		}
		return retorno;
	}
	public List<Pedido> consultaId(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaPedidoId);
		stm.setInt(1, id);
		ResultSet rs = stm.executeQuery();
		List<Pedido> retorno = new ArrayList<Pedido>();
		// Only the first row is read, so the list has zero or one element.
		if(rs.next()) {
			retorno.add(new Pedido(rs.getInt("IDPEDIDO"), rs.getDate("DATAPEDIDO").toString(),rs.getDouble("VALORTOTAL"),rs.getInt("cliente"),rs.getInt("funcionario")));
		}
		Fachada.getInstance().fecharConexao();
		return retorno;
	}

	public List<Pedido> consultaData(String data) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaPedidoData);
		stm.setString(1, data);
		ResultSet rs = stm.executeQuery();
		List<Pedido> retorno = new ArrayList<Pedido>();
		while(rs.next()) {
			retorno.add(new Pedido(rs.getInt("IDPEDIDO"), rs.getDate("DATAPEDIDO").toString(),rs.getDouble("VALORTOTAL"),rs.getInt("cliente"),rs.getInt("funcionario")));
		}
		Fachada.getInstance().fecharConexao();
		return retorno;
	}
	public List<Pedido> consultaIdCliente(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaPedidoIdCliente);
		stm.setInt(1, id);
		ResultSet rs = stm.executeQuery();
		List<Pedido> retorno = new ArrayList<Pedido>();
		while(rs.next()) {
			retorno.add(new Pedido(rs.getInt("IDPEDIDO"), rs.getDate("DATAPEDIDO").toString(),rs.getDouble("VALORTOTAL"),rs.getInt("cliente"),rs.getInt("funcionario")));
		}
		Fachada.getInstance().fecharConexao();
		return retorno;
	}
	public List<Pedido> consultaNomeCliente(String nome) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		// This query text is inline rather than in Consultas and reaches the client's name through
		// the P.cliente path.
		PreparedStatement stm = conexao.prepareStatement("SELECT P.idpedido, P.datapedido, P.valortotal, P.cliente.idcliente cliente, P.funcionario.id_funcionario funcionario FROM tb_pedido P WHERE P.cliente.nome like ?");
		// The name is upper-cased and wrapped in %, so "ana" becomes "%ANA%" and matches any
		// client name containing it.
		stm.setString(1, "%" + nome.toUpperCase() + "%");
		ResultSet rs = stm.executeQuery();
		List<Pedido> retorno = new ArrayList<Pedido>();
		while(rs.next()) {
			retorno.add(new Pedido(rs.getInt("IDPEDIDO"), rs.getDate("DATAPEDIDO").toString(),rs.getDouble("VALORTOTAL"),rs.getInt("cliente"),rs.getInt("funcionario")));
		}
		Fachada.getInstance().fecharConexao();
		return retorno;
	}

	public List<ItemPedido> getItens(int idPedido) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.getItensPedido);
		stm.setInt(1, idPedido);
		ResultSet rs = stm.executeQuery();
		List<ItemPedido> retorno = new ArrayList<ItemPedido>();
		while(rs.next()) {
			// Each row yields an item with its units, a Produto built from the product columns and
			// the sale value from the valor column, kept apart from the product's preco.
			ItemPedido i = new ItemPedido(rs.getInt("unidades"), new Produto(rs.getInt("idproduto"),rs.getString("tipo"), rs.getDouble("preco"), rs.getString("descricao"), rs.getString("nome")), rs.getDouble("valor"));
			
			retorno.add(i);
		}
		Fachada.getInstance().fecharConexao();
		return retorno;
	}
	

}
