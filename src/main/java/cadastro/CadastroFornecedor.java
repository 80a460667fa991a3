/*
 * Service layer for suppliers that delegates every call to its own RepositorioFornecedor, adding
 * only a CNPJ-uniqueness check before inserting a new supplier.
 */
package cadastro;

import basicas.Fornecedor;

import java.sql.SQLException;
import java.util.List;

import repositorio.RepositorioFornecedor;

public class CadastroFornecedor {
	private RepositorioFornecedor repFornecedor;

	public CadastroFornecedor() {
		repFornecedor = new RepositorioFornecedor();
	}

	/**
	 * Duplicates are detected by CNPJ, not by name, and are ignored silently rather than reported,
	 * so the caller cannot tell whether a row was added.
	 */
	public void cadastrar(String nomeForn, String cnpj, String endereco) throws SQLException, ClassNotFoundException {
		if(!repFornecedor.existeCnpj(cnpj))
			repFornecedor.cadastrar(nomeForn, cnpj, endereco);
	}

	public List<Fornecedor> consultaNome(String nomeForn) throws SQLException, ClassNotFoundException {
		return repFornecedor.consultaNome(nomeForn);
	}

	public List<Fornecedor> consultaId(int idForn) throws SQLException, ClassNotFoundException {
		return repFornecedor.consultaId(idForn);
	}

	public List<Fornecedor> listarFornecedores() throws SQLException, ClassNotFoundException {
		return repFornecedor.listarFornecedores();
	}
	
	public void alterarDados(Fornecedor aux) throws SQLException, ClassNotFoundException{
		repFornecedor.alterarDados(aux);
	}

	/**
	 * Returns a list even though registration keeps CNPJs unique through this class.
	 */
	public List<Fornecedor> consultaCnpj(String cnpjForn) throws SQLException, ClassNotFoundException {
		return repFornecedor.consultaCnpj(cnpjForn);
	}
}
