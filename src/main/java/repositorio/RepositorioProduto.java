/*
 * Reads and writes products through SQL text from Consultas, on a connection taken from the
 * Fachada singleton and closed through it at the end of each operation. Text inputs are
 * upper-cased before binding, so stored values and lookups match whatever case the caller uses.
 * Query methods bind their parameters and hand the statement to getList, which runs it, maps rows
 * to Produto and closes the connection. Registration also links the new product to a stock
 * category in tb_pertence, and two further methods read that link's category and unit count.
 */
package repositorio;

import basicas.Produto;

import fachada.Fachada;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.Consultas;

public class RepositorioProduto {

	public void cadastrar(String tipo, double preco, String descricao, String nome, String categoriaEstoque)
			throws SQLException, ClassNotFoundException {
		Connection con = Fachada.getInstance().getConexao();
		PreparedStatement stmTb_produto = con
				.prepareStatement(Consultas.cadastrarProduto);
		stmTb_produto.setString(1, tipo.toUpperCase());
		stmTb_produto.setDouble(2, preco);
		stmTb_produto.setString(3, descricao.toUpperCase());
		stmTb_produto.setString(4, nome.toUpperCase());

		// The product row must exist before the tb_pertence insert, because that insert finds the
		// product's REF by tipo and nome.
		stmTb_produto.executeQuery();

		// Cadastro na tabela tb_pertence
		PreparedStatement stmTb_pertence = con.prepareStatement(Consultas.cadastrarProdutoTbPertence);
		// The stock is located by its category; the new tb_pertence row always starts with 0
		// units.
		stmTb_pertence.setString(1, categoriaEstoque.toUpperCase());
		stmTb_pertence.setString(2, tipo.toUpperCase());
		stmTb_pertence.setString(3, nome.toUpperCase());

		stmTb_pertence.executeUpdate();

		// Both statements share one connection, closed only after the second has run.
		Fachada.getInstance().fecharConexao();
	}

	/**
	 * True when at least one product has the name; getList closes the connection for it.
	 */
	public boolean existeNome(String nome) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaProdutoNome);
		stm.setString(1, nome.toUpperCase());
		if (getList(stm).size() > 0)
			return true;
		return false;
	}

	public List<Produto> consultaProdutoNome(String nome) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaProdutoNome);
		stm.setString(1, nome.toUpperCase());
		return getList(stm);
	}

	public List<Produto> consultaProdutoTipo(String tipo) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaProdutoTipo);
		stm.setString(1, tipo.toUpperCase());
		return getList(stm);
	}

	public List<Produto> listarProdutos() throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.listarProdutos);
		return getList(stm);
	}

	/**
	 * Runs the bound statement and builds one Produto per row from the IDPRODUTO, TIPO, PRECO,
	 * DESCRICAO and NOME columns; no rows give an empty list.
	 */
	public List<Produto> getList(PreparedStatement stm) throws SQLException {
		List<Produto> retorno = new ArrayList<>();
		ResultSet rs = stm.executeQuery();
		while (rs.next()) {
			retorno.add(new Produto(rs.getInt("IDPRODUTO"), rs.getString("TIPO"), rs.getDouble("PRECO"),
					rs.getString("DESCRICAO"), rs.getString("NOME")));
		}
		// Every query method ends here, so parameters must be bound before calling.
		Fachada.getInstance().fecharConexao();

		return retorno;
	}

	public List<Produto> consultaId(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaProdutoId);
		stm.setInt(1, id);
		return getList(stm);
	}

	/**
	 * Binds in the order of alterarProduto: tipo, preco, descricao, nome, then the id that selects
	 * the row.
	 */
	public void alterarDados(Produto produto) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.alterarProduto);
		stm.setString(1, produto.getTipo().toUpperCase());
		stm.setDouble(2, produto.getPreco());
		stm.setString(3, produto.getDescricao().toUpperCase());
		stm.setString(4, produto.getNome().toUpperCase());
		stm.setInt(5, produto.getId());
		stm.executeQuery();
		Fachada.getInstance().fecharConexao();
	}

	public String consultarEstoqueDoProduto(String tipo, String nome) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultarEstoqueDoProduto);

		stm.setString(1, tipo.toUpperCase());
		stm.setString(2, nome.toUpperCase());

		ResultSet rs = stm.executeQuery();
		// Only the first row counts; a product without a tb_pertence row yields null.
		String retorno = rs.next() ? rs.getString("CATEGORIA") : null;
		Fachada.getInstance().fecharConexao();
		return retorno;
	}

	public int getQuantidade(int id) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaProdutoQuantidades);
		stm.setInt(1, id);
		ResultSet rs = stm.executeQuery();
		System.out.println("Id: " + id);
		int retorno = 0;
		// The last row wins: rows with 5 then 8 units return 8, and no rows return 0.
		while (rs.next()) {
			retorno = rs.getInt("UNIDADES");

		}
		Fachada.getInstance().fecharConexao();
		return retorno;
	}
}
