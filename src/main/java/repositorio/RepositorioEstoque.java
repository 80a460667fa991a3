/*
 * Stores and looks up stock entries, each made of a category and a location text, in the same way
 * as the other repositories. The SQL comes from Consultas and the connection from the Fachada
 * singleton. getList maps IDESTOQUE, CATEGORIA and LOCALIZACAO into Estoque objects and then
 * closes the connection.
 */
package repositorio;

import basicas.Estoque;

import fachada.Fachada;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.Consultas;

public class RepositorioEstoque {
	
	
		/**
		 * Both values are upper-cased before binding, so neither may be null.
		 */
		public void cadastrar(String categoria, String local) throws SQLException, ClassNotFoundException{
			Connection con = Fachada.getInstance().getConexao();
		
		PreparedStatement stm = con.prepareStatement(Consultas.cadastrarEstoque);
		stm.setString(1, categoria.toUpperCase());
		stm.setString(2, local.toUpperCase());
		stm.executeQuery();
		
		Fachada.getInstance().fecharConexao();
}
	/**
	 * Checks the category only, so two entries with the same category but different locations both
	 * count as a match.
	 */
	public boolean existe(String categoria) throws ClassNotFoundException,
			SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.consultaEstoqueCategoria);

		stm.setString(1, categoria.toUpperCase());

		if (getList(stm).size() > 0) {

			return true;
		}
		return false;
	}


	
	public List<Estoque> consultaCategoria(String categoria) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.consultaEstoqueCategoria);
		stm.setString(1, categoria.toUpperCase());
		return getList(stm);

	}
	
	
	public List<Estoque> listarEstoques() throws SQLException,
			ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.listarEstoques);

		return getList(stm);
	}

	/**
	 * Executes the bound statement, maps every row and then closes the connection, returning an
	 * empty list when nothing matches.
	 */
	public List<Estoque> getList(PreparedStatement stm) throws SQLException {
		List<Estoque> retorno = new ArrayList<Estoque>();
		ResultSet rs = stm.executeQuery();

		while (rs.next()) {

			retorno.add(new Estoque(rs.getInt("IDESTOQUE"), rs.getString("CATEGORIA"), rs.getString("LOCALIZACAO")));

		}
		Fachada.getInstance().fecharConexao();
		return retorno;

	}
	
	/**
	 * An unknown id returns an empty list rather than null.
	 */
	public List<Estoque> consultaId(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaEstoqueId);
		stm.setInt(1, id);
		return getList(stm);
	}
	
	public void alterarDados(Estoque estoque) throws SQLException,ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		
		PreparedStatement stm = conexao.prepareStatement(Consultas.alterarEstoque);
		// Binds the category, then the location, then the id at position 3 that selects the row to
		// update.
		stm.setString(1, estoque.getCategoria().toUpperCase());
		stm.setString(2, estoque.getLocal().toUpperCase());
		stm.setInt(3, estoque.getId());
		stm.executeQuery();
		
		Fachada.getInstance().fecharConexao();

	}

}
