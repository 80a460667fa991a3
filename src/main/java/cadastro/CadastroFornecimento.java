/*
 * Records supplies and queries them by id, date or supplier, delegating everything to its own
 * RepositorioFornecimento without extra checks. A supply is written as a supplier name plus a list
 * of ItemFornecimento lines and a date string.
 */
package cadastro;

import basicas.Fornecimento;
import basicas.ItemFornecimento;

import java.sql.SQLException;
import java.util.List;

import repositorio.RepositorioFornecimento;

public class CadastroFornecimento {
	private RepositorioFornecimento repFornecimento;
	
	public CadastroFornecimento(){
		repFornecimento= new RepositorioFornecimento();
	}
	
	/**
	 * The supplier is identified by name and the items by product id, units and purchase value; an
	 * empty item list is passed on unchanged.
	 */
	public void adicionar(String nome_Fornecedor, List<ItemFornecimento> itens, String data) throws ClassNotFoundException, SQLException {
		repFornecimento.cadastrar(nome_Fornecedor, itens, data);
	}
	
	public List<Fornecimento> listarFornecimentos() throws SQLException, ClassNotFoundException{
		return repFornecimento.listar();		
	}

	public List<Fornecimento> consultaFornecimentoId(int idForn) throws SQLException, ClassNotFoundException {
		return repFornecimento.consultaId(idForn);		
	}

	public List<Fornecimento> consultaFornecimentoData(String dataForn) throws SQLException, ClassNotFoundException {
		return repFornecimento.consultaData(dataForn);		
	}

	/**
	 * Filters by supplier name rather than by supplier id.
	 */
	public List<Fornecimento> consultaFornecimentoFornecedor(String nomeForn) throws SQLException, ClassNotFoundException {
		return repFornecimento.consultaPorFornecedor(nomeForn);		
	}

}
