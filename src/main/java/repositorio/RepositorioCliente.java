/*
 * Reads and writes customer records through prepared statements whose SQL lives in Consultas,
 * using the connection obtained from the Fachada singleton. Each query method gets the connection,
 * prepares a customer statement and a phone statement, binds its argument and hands both
 * statements to getList. getList runs the query, fetches up to two phones for each customer and
 * closes the connection before returning. Text is upper-cased before every bind, so stored values
 * and search keys compare in the same case.
 */
package repositorio;

import basicas.Cliente;

import fachada.Fachada;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.Consultas;

public class RepositorioCliente {
	
	/**
	 * All seven arguments must be non-null, because each is upper-cased before binding. The bind
	 * order (phones at 4 and 5, registration date at 6, address at 7) differs from the parameter
	 * order and has to match the placeholders in Consultas.cadastrarCliente.
	 */
	public void cadastrar(String nome, String cpf, String dataNascimento,String dataCadastro, String endereco, String telefone1, String telefone2) throws SQLException, ClassNotFoundException{
		Connection con = Fachada.getInstance().getConexao();
		
		PreparedStatement stm = con.prepareStatement(Consultas.cadastrarCliente);
		stm.setString(1, nome.toUpperCase());
		stm.setString(2, cpf.toUpperCase());
		stm.setString(3, dataNascimento.toUpperCase());
		stm.setString(4, telefone1.toUpperCase());
		stm.setString(5, telefone2.toUpperCase());
		stm.setString(6, dataCadastro.toUpperCase());
		stm.setString(7, endereco.toUpperCase());
		stm.executeQuery();
		
		Fachada.getInstance().fecharConexao();
	}

	public boolean existeNome(String nome) throws ClassNotFoundException,
	SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.consultaClienteNome);

		PreparedStatement stmTelefone = conexao
				.prepareStatement(Consultas.consultaTelefonesId);

		stm.setString(1, nome.toUpperCase());

		// True when the name query returns at least one customer; the phone query still runs for
		// each match, and getList has closed the connection before this returns.
		if (getList(stm,stmTelefone).size() > 0) {

			return true;
		}
		return false;
	}


	public List<Cliente> consultaCpf(String cpf) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.consultaClienteCpf);
		
		PreparedStatement stmTelefone = conexao
				.prepareStatement(Consultas.consultaTelefonesId);
		
		stm.setString(1, cpf.toUpperCase());
		return getList(stm,stmTelefone);
	}


	public List<Cliente> consultaNome(String nome) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.consultaClienteNome);
		
		PreparedStatement stmTelefone = conexao
				.prepareStatement(Consultas.consultaTelefonesId);
		
		stm.setString(1, nome.toUpperCase());
		return getList(stm,stmTelefone);

	}
	

	
	public List<Cliente> listarClientes() throws SQLException,
	ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao
				.prepareStatement(Consultas.listarClientes);
		PreparedStatement stmTelefone = conexao
		.prepareStatement(Consultas.consultaTelefonesId);

		return getList(stm,stmTelefone);
	}
	
	/**
	 * Both statements must come from the same open connection, because this method runs them and
	 * then closes that connection through Fachada; neither statement can be reused after it
	 * returns. A query with no rows gives an empty list.
	 */
	public List<Cliente> getList(PreparedStatement stm,PreparedStatement stmTelefone) throws SQLException {
		List<Cliente> retorno = new ArrayList<Cliente>();
		ResultSet rs = stm.executeQuery();
		while (rs.next()) {
			
			// os dois primeiros telefones retornados viram telefone1 e telefone2
			String telefone1 = null;
			String telefone2 = null;
			// The phone query takes the customer id as its only parameter and runs again for every
			// customer row.
			stmTelefone.setInt(1, rs.getInt("IDCLIENTE"));
			ResultSet rsTelefone = stmTelefone.executeQuery();
			if(rsTelefone.next()){			
				telefone1= rsTelefone.getString(1);
			}
			// For example, a customer with three phones keeps only the first two in query order,
			// one with a single phone gets telefone2 null, and one with no phones gets both null.
			if(rsTelefone.next()){			
				telefone2= rsTelefone.getString(1);
			}
			retorno.add(new Cliente(rs.getInt("IDCLIENTE"), rs.getString("NOME"), rs.getString("CPF"),
					rs.getString("DATA_NASCIMENTO"),rs.getString("DATACADASTRO"),rs.getString("ENDERECO"),telefone1,telefone2));
		}
		Fachada.getInstance().fecharConexao();
		return retorno;
	}

	/**
	 * Returns a list even though an id names one customer; an unknown id yields an empty list.
	 */
	public List<Cliente> consultaId(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaClienteId);
		
		PreparedStatement stmTelefone = conexao
		.prepareStatement(Consultas.consultaTelefonesId);
		
		stm.setInt(1, id);
		return getList(stm,stmTelefone);
	}
	
	public void alterarDados(Cliente cliente) throws SQLException,
	ClassNotFoundException {
Connection conexao = Fachada.getInstance().getConexao();

PreparedStatement stm = conexao
		.prepareStatement(Consultas.alterarCliente);

// Binds name, CPF, birth date, registration date, address and the two phones, then the id at
// position 8 to select the row; getTelefone(0) and getTelefone(1) must both be non-null because
// they are upper-cased.
stm.setString(1, cliente.getNome().toUpperCase());
stm.setString(2, cliente.getCpf().toUpperCase());
stm.setString(3, cliente.getDataNascimento().toUpperCase());
stm.setString(4, cliente.getDataCadastro().toUpperCase());
stm.setString(5, cliente.getEnderecoCliente().toUpperCase());
stm.setString(6, cliente.getTelefone(0).toUpperCase());
stm.setString(7, cliente.getTelefone(1).toUpperCase());
stm.setInt(8, cliente.getIdCliente());

stm.executeQuery();
Fachada.getInstance().fecharConexao();

}
	
	
	
}
