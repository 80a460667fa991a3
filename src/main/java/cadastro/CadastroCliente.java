/*
 * Service layer for clients that forwards each call to a RepositorioCliente created per instance,
 * adding only a duplicate-CPF check on registration. Query methods return whatever list the
 * repository builds, possibly empty, and propagate its SQL and driver exceptions.
 */
package cadastro;

import basicas.Cliente;

import java.sql.SQLException;
import java.util.List;

import repositorio.RepositorioCliente;

public class CadastroCliente {
	private RepositorioCliente repCliente;
	
	public CadastroCliente(){
		repCliente = new RepositorioCliente();
	}
	public void cadastrarCliente(String nome, String cpf, String dataNascimento, String dataCadastro, String endereco, String telefone1, String telefone2) throws Exception{
		// Any client already found with this CPF blocks the insert with an Exception; the lookup
		// and the insert are separate repository calls.
		if(repCliente.consultaCpf(cpf).size() > 0)
			throw new Exception("Cliente já cadastrado!");
		repCliente.cadastrar(nome, cpf, dataNascimento, dataCadastro, endereco, telefone1, telefone2);
	}
	public List<Cliente> consultaNomeCliente(String nomeCliente ) throws SQLException, ClassNotFoundException{
		return repCliente.consultaNome(nomeCliente);
	}
	public List<Cliente> consultaIdCliente(int idCliente) throws ClassNotFoundException, SQLException{
		return repCliente.consultaId(idCliente);
	}

	public List<Cliente> listarClientes() throws SQLException, ClassNotFoundException {
		return repCliente.listarClientes();
	}

	public void alterarDadosCliente(Cliente aux) throws SQLException, ClassNotFoundException {
		repCliente.alterarDados(aux);
	}

	/**
	 * Returns a list, so callers must handle zero or several matches.
	 */
	public List<Cliente> consultaCpfCliente(String cpfCliente) throws SQLException, ClassNotFoundException {
		return repCliente.consultaCpf(cpfCliente);
	}
		
}
