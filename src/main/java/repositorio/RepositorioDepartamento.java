/*
 * Stores and looks up departments, each made of an id and an upper-cased name, with SQL taken from
 * Consultas and the connection managed by the Fachada singleton. Each lookup method prepares a
 * statement, binds its key and delegates to getList. getList maps the ID_DEP and NOME columns to
 * Departamento objects and then closes the connection.
 */
package repositorio;

import basicas.Departamento;

import fachada.Fachada;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.Consultas;

public class RepositorioDepartamento {
	
	
		/**
		 * The name is upper-cased, so it must be non-null, and it is stored in the same case that
		 * consultaNome and existe search with.
		 */
		public void cadastrar(String nome) throws ClassNotFoundException,SQLException {
			Connection con = Fachada.getInstance().getConexao();
		
		PreparedStatement stm = con.prepareStatement(Consultas.cadastrarDepartamento);
		stm.setString(1, nome.toUpperCase());
		
		
		stm.executeQuery();
		
		Fachada.getInstance().fecharConexao();
}
	public boolean existe(String nome) throws ClassNotFoundException,
			SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.consultaDepartamentoNome);

		stm.setString(1, nome.toUpperCase());

		// Reuses the name query; any matching row, even several, makes the result true.
		if (getList(stm).size() > 0) {

			return true;
		}
		return false;
	}


	
	public List<Departamento> consultaNome(String nome) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.consultaDepartamentoNome);
		stm.setString(1, nome.toUpperCase());
		return getList(stm);

	}
	
	
	public List<Departamento> listarDepartamentos() throws SQLException,
			ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.listarDepartamentos);

		return getList(stm);
	}

	/**
	 * Runs the already bound statement, builds one Departamento per row and closes the shared
	 * connection, so the statement cannot be used after this returns; no matching rows gives an
	 * empty list.
	 */
	public List<Departamento> getList(PreparedStatement stm) throws SQLException {
		List<Departamento> retorno = new ArrayList<Departamento>();
		ResultSet rs = stm.executeQuery();

		while (rs.next()) {

			retorno.add(new Departamento(rs.getInt("ID_DEP"), rs.getString("NOME")));

		}
		Fachada.getInstance().fecharConexao();
		return retorno;

	}
	
	public List<Departamento> consultaId(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaDepartamentoId);
		stm.setInt(1, id);
		return getList(stm);
	}
	
	public void alterarDadosDepartamento(Departamento departamento) throws SQLException,ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		
		PreparedStatement stm = conexao.prepareStatement(Consultas.alterarDepartamento);
		System.out.println("Alterar departamento id: "+departamento.getId());
		// The new name is bound first and the id second, in the order the update SQL expects.
		stm.setString(1, departamento.getNome().toUpperCase());
		stm.setInt(2, departamento.getId());
		
		stm.executeQuery();
		Fachada.getInstance().fecharConexao();

	}

}
